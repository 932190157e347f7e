/*
 * Builds the successful-subscribe dialog binding. The constructor scans the root once and keeps
 * the yes button in the parent field and the FrameLayout root in mboundView0. It then marks a
 * rebind as pending. The mDirtyFlags long is read and written only inside synchronized blocks on
 * this object. invalidateAll sets it and requests a rebind, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.alriza.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;

public class SuccessfulSubscribeDialogBindingImpl extends SuccessfulSubscribeDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 holds the yes button; slot 0 is always the root view.
    sViewsWithIds.put(R.id.dis_dialog_yes_btn, 1);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public SuccessfulSubscribeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots cover the root at index 0 and the button at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SuccessfulSubscribeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] is the yes button registered above; the local field count is 0 since nothing is
    // observed.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the root's tag comes before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting a nonzero value is what makes hasPendingBindings return true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing in this layout is bound to data, so executing only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
