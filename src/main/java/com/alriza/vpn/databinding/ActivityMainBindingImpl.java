package com.alriza.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The root DrawerLayout is slot 0, found by its layout tag, so it has no id entry here.
   * Slots 1 to 10 follow the layout order, giving the size 11 passed to mapBindings. A slot
   * keeps the first view found with its id, so main_container must come before nav_view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.main_container, 1);
    sViewsWithIds.put(R.id.menu_btn, 2);
    sViewsWithIds.put(R.id.vpn_logo, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.premium_sign, 5);
    sViewsWithIds.put(R.id.close_btn, 6);
    sViewsWithIds.put(R.id.copy_id_btn, 7);
    sViewsWithIds.put(R.id.my_home_nav_host_fragment, 8);
    sViewsWithIds.put(R.id.banner_container, 9);
    sViewsWithIds.put(R.id.nav_view, 10);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is itself a field (drawerLayout), so there is no separate mboundView0.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[9]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (androidx.fragment.app.FragmentContainerView) bindings[8]
      , (com.google.android.material.navigation.NavigationView) bindings[10]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[3]
      );
    // The root's tag is cleared once mapping has read it, and setRootTag then attaches this
    // binding to the root.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit keeps hasPendingBindings true until executeBindings runs.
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
      // No expressions are bound, so this only clears the dirty state and touches no view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
