/*
 * Concrete binding for the settings screen. It maps five slots from the inflated tree, passes the
 * switch, the two spinners and the progress bar to FragmentSettingsBinding, and keeps the
 * LinearLayout root. setVariable accepts only BR.viewModel and routes it to setViewModel, which
 * just stores the model. Rebinds only clear the dirty flags, which are guarded by the instance
 * lock.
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

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 4 of the bindings array are found by id and slot 0 is the LinearLayout
   * root, which is why mapBindings is given a size of 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must match the bindings indices read in the constructor; a wrong number here
    // would cast the wrong view.
    sViewsWithIds.put(R.id.always_on_switch, 1);
    sViewsWithIds.put(R.id.connection_type_spinner, 2);
    sViewsWithIds.put(R.id.languague_spinner, 3);
    sViewsWithIds.put(R.id.settings_progressbar, 4);
  }
  /**
   * The root is kept here because the superclass has no field for it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 is the highest slot, 4, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots already run in field-name order, so they are passed as 1 to 4.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.SwitchCompat) bindings[1]
      , (android.widget.Spinner) bindings[2]
      , (android.widget.Spinner) bindings[3]
      , (android.widget.ProgressBar) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's layout tag marks it as processed; setRootTag then tags the root with
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
        mDirtyFlags = 0x2L;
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
    // Only BR.viewModel (3) is accepted; for example, BR.item (1) returns false and stores
    // nothing.
    if (BR.viewModel == variableId) {
      // A non-SettingsViewModel object throws ClassCastException; null clears the model.
      setViewModel((com.alriza.vpn.presentation.settings.SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.alriza.vpn.presentation.settings.SettingsViewModel ViewModel) {
    // Stores the reference without setting a dirty bit or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the pending bits; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
