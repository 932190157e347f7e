/*
 * Declares the binding for busy_country_dialog, which exposes its single OK button. The static
 * inflate overloads lead to ViewDataBinding.inflateInternal with this layout's id, and the bind
 * overloads lead to ViewDataBinding's bind. The concrete subclass that fills the field is chosen
 * from the root's tag. The overloads without a component pass null for it.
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

/**
 * Holds the OK button of busy_country_dialog. The layout declares no bindable variables.
 */
public abstract class BusyCountryDialogBinding extends ViewDataBinding {
/**
 * Assigned once in the constructor; the concrete binding passes the view mapped to the button's
 * id.
 */
@NonNull
public final Button busyCountryDialogOkBtn;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the concrete binding passes 0 because the
   * layout observes nothing.
   */
  public BusyCountryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button busyCountryDialogOkBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busyCountryDialogOkBtn = busyCountryDialogOkBtn;
  }

  @NonNull
  public static BusyCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the layout's root is returned unattached.
   */
  @NonNull
  public static BusyCountryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static BusyCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<BusyCountryDialogBinding>inflateInternal(inflater, R.layout.busy_country_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BusyCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated overloads end here or at the overload above, always with this layout's
    // resource id.
    return ViewDataBinding.<BusyCountryDialogBinding>inflateInternal(inflater, R.layout.busy_country_dialog, root, attachToRoot, component);
  }

  /**
   * view must be the root inflated from busy_country_dialog, because the result is cast to this type.
   */
  public static BusyCountryDialogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static BusyCountryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // A view whose tag maps to a different layout's binding fails this cast with
    // ClassCastException.
    return (BusyCountryDialogBinding)bind(component, view, R.layout.busy_country_dialog);
  }
}
