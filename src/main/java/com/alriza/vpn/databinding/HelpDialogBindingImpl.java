/*
 * Concrete binding for the help dialog. It maps four slots from the inflated tree, passes the
 * three answer buttons to HelpDialogBinding in that class's argument order, and keeps the
 * FrameLayout root. Because the layout has no variables or observables, the binding's only state
 * is the dirty-flag word. That word is set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings, each under the instance lock.
 */
package com.alriza.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;

public class HelpDialogBindingImpl extends HelpDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots follow the layout order: yes 1, remind later 2, no 3, with slot 0 kept for the root,
   * so the array size is 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers must agree with the constructor's reversed argument order; renumbering
    // one without the other hands the wrong button to a field without any compile error, since all
    // three are Buttons.
    sViewsWithIds.put(R.id.yes_btn, 1);
    sViewsWithIds.put(R.id.remind_later, 2);
    sViewsWithIds.put(R.id.no_btn, 3);
  }
  /**
   * The root is kept here because the superclass has no field for it.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public HelpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 is the highest slot, 3, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HelpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes its buttons in field-name order (no, remind later, yes), so the slots
    // are passed as 3, 2, 1.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[3]
      , (android.widget.Button) bindings[2]
      , (android.widget.Button) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the root's layout tag marks it as processed; setRootTag then links the root to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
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
    // This layout declares no variable, so the id is not checked and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so a change notification never leads to a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; no button is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
