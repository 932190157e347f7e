/*
 * Builds the thank-you-feedback dialog binding. The constructor scans the root view once, keeps
 * the ok button and the title in the parent's fields and the FrameLayout root in mboundView0, then
 * invalidates. The mDirtyFlags long, guarded by this object's monitor, signals a pending rebind.
 * invalidateAll raises it, hasPendingBindings checks it and executeBindings lowers it. No
 * variables are bound.
 */
package com.alriza.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;

public class ThankYourFeedbackDialogBindingImpl extends ThankYourFeedbackDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tvTitle takes slot 1 and the ok button slot 2; slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.thank_feedback_ok_btn, 2);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ThankYourFeedbackDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the title at 1 and the button at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ThankYourFeedbackDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] goes first because the parent constructor takes the button before the title.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One set bit is enough to mark the whole binding stale.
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
      // With no expressions to apply, clearing the flag is the only work, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
