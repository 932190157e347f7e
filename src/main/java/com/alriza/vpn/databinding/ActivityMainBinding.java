/*
 * Declares the typed view fields of activity_main and the static entry points that create a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_main, and every bind overload ends in ViewDataBinding.bind with the same id.
 * The data-binding mapper then builds the concrete subclass, which fills these final fields once
 * through the constructor. No field is reassigned later, so a binding keeps pointing at the same
 * views for its whole life.
 */
package com.alriza.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.navigation.NavigationView;

import com.alriza.vpn.R;

/**
 * Holds the views of activity_main: the drawer, the title bar, the navigation host and the
 * banner container. The layout declares no bindable variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
@NonNull
public final FrameLayout bannerContainer;

@NonNull
public final ImageView closeBtn;

@NonNull
public final TextView copyIdBtn;

/**
 * The layout's root view, so for this binding it is the same object that getRoot() returns.
 */
@NonNull
public final DrawerLayout drawerLayout;

@NonNull
public final ConstraintLayout mainContainer;

@NonNull
public final ImageView menuBtn;

@NonNull
public final FragmentContainerView myHomeNavHostFragment;

@NonNull
public final NavigationView navView;

@NonNull
public final ImageView premiumSign;

@NonNull
public final TextView title;

@NonNull
public final ImageView vpnLogo;

  /**
   * Views are passed in alphabetical order of field name. Several share ImageView, so a
   * swapped argument would still compile and bind the wrong view.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView closeBtn, TextView copyIdBtn,
      DrawerLayout drawerLayout, ConstraintLayout mainContainer, ImageView menuBtn,
      FragmentContainerView myHomeNavHostFragment, NavigationView navView, ImageView premiumSign,
      TextView title, ImageView vpnLogo) {
    // The superclass keeps the component and root and sizes its observer table from
    // _localFieldCount; the subclass passes 0 because no observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.closeBtn = closeBtn;
    this.copyIdBtn = copyIdBtn;
    this.drawerLayout = drawerLayout;
    this.mainContainer = mainContainer;
    this.menuBtn = menuBtn;
    this.myHomeNavHostFragment = myHomeNavHostFragment;
    this.navView = navView;
    this.premiumSign = premiumSign;
    this.title = title;
    this.vpnLogo = vpnLogo;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component, ending in inflateInternal with the same parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Having no parent means attachToRoot is false, and the root's layout_ attributes from the XML
    // are not applied until the caller adds the view to a parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with a null parent and attachToRoot fixed to false.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; the layout id tells the mapper which binding class to build.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * view must be the root inflated from activity_main, because the result is cast to this type.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind gives the view and the layout id to the mapper, which builds the
    // matching binding from the view tree; the cast is needed because that call returns the base
    // type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
