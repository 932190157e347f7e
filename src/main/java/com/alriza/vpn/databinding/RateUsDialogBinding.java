/*
 * Gives typed access to the rate_us_dialog layout's two buttons and creates a binding for it,
 * either by inflating the layout or by wrapping a view that is already inflated. Each overload
 * without a component passes null to the matching overload that takes one. That overload hands
 * R.layout.rate_us_dialog to the ViewDataBinding helpers, which return the concrete subclass. Both
 * button fields are set once in the constructor and are final.
 */
package com.alriza.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;

public abstract class RateUsDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button notNowTv;

  @NonNull
  public final Button rateUsDialogRateBtn;

  public RateUsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button notNowTv, Button rateUsDialogRateBtn) {
    // The superclass keeps the root view and the number of observed fields; the concrete subclass
    // passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.notNowTv = notNowTv;
    this.rateUsDialogRateBtn = rateUsDialogRateBtn;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateUsDialogBinding>inflateInternal(inflater, R.layout.rate_us_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RateUsDialogBinding>inflateInternal(inflater, R.layout.rate_us_dialog, null, false, component);
  }

  public static RateUsDialogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static RateUsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper resolves a binding for the given layout id, so the cast succeeds only when the
    // view is the root of a rate_us_dialog layout.
    return (RateUsDialogBinding)bind(component, view, R.layout.rate_us_dialog);
  }
}
