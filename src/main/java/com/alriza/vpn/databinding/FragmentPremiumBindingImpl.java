/*
 * Concrete binding for the premium screen. It maps 20 view slots from the inflated tree, passes 19
 * of them to FragmentPremiumBinding and keeps the ConstraintLayout root. The only variable is the
 * view model, which can be set through setVariable with BR.viewModel or directly through
 * setViewModel. The model is stored but drives no view, because executeBindings only resets the
 * dirty flags. Every flag update happens under the instance lock.
 */
package com.alriza.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.BR;
import com.alriza.vpn.R;

public class FragmentPremiumBindingImpl extends FragmentPremiumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 19 follow the layout order and are all found by id; slot 0 is the
   * ConstraintLayout root, which is why mapBindings is given a size of 20.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each slot number must match the bindings index read in the constructor; for example,
    // subscribe_button is 17 and reaches the superclass as bindings[17].
    sViewsWithIds.put(R.id.premium_photo, 1);
    sViewsWithIds.put(R.id.text_container, 2);
    sViewsWithIds.put(R.id.premium_feature_text, 3);
    sViewsWithIds.put(R.id.unblock_text, 4);
    sViewsWithIds.put(R.id.encrypt_text, 5);
    sViewsWithIds.put(R.id.enjoy_text, 6);
    sViewsWithIds.put(R.id.free_days_text, 7);
    sViewsWithIds.put(R.id.sub_details, 8);
    sViewsWithIds.put(R.id.plan, 9);
    sViewsWithIds.put(R.id.plan_value, 10);
    sViewsWithIds.put(R.id.expired, 11);
    sViewsWithIds.put(R.id.expired_value, 12);
    sViewsWithIds.put(R.id.first_line, 13);
    sViewsWithIds.put(R.id.product_recycler_view, 14);
    // This slot is cast to AVLoadingIndicatorView in the constructor, so the view with this id
    // must be of that type or construction fails.
    sViewsWithIds.put(R.id.products_loading_prgbar, 15);
    sViewsWithIds.put(R.id.products_not_loaded, 16);
    sViewsWithIds.put(R.id.subscribe_button, 17);
    sViewsWithIds.put(R.id.continue_button, 18);
    sViewsWithIds.put(R.id.premium_progressbar, 19);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 20 is the highest slot, 19, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the FragmentPremiumBinding constructor order (field names), not slot
    // order.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[18]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.view.View) bindings[13]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.ProgressBar) bindings[19]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (com.wang.avi.AVLoadingIndicatorView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.Button) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.TextView) bindings[4]
      );
    // The root is kept here because FragmentPremiumBinding has no field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings return true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Uses the same lock as invalidateAll and executeBindings.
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
    // BR.viewModel is 3; any other id, such as BR.item (1) or BR.model (2), leaves variableSet
    // false, so the caller learns that this layout has no such variable.
    if (BR.viewModel == variableId) {
      // An object that is not a PremiumViewModel throws ClassCastException here; null passes the
      // cast and clears the stored model.
      setViewModel((com.alriza.vpn.presentation.premium.PremiumViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.alriza.vpn.presentation.premium.PremiumViewModel ViewModel) {
    // Only stores the reference in the inherited field: no dirty bit is set and no rebind is
    // requested, so nothing on screen changes.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so a change notification never leads to a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets every pending bit; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
