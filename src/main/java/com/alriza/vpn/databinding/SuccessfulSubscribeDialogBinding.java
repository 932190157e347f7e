/*
 * Gives typed access to the yes button of the successful_subscribe_dialog layout and creates
 * bindings for it. The binding can inflate the layout or attach to a view that is already
 * inflated. Every overload without a component forwards null to the overload that takes one. That
 * overload passes R.layout.successful_subscribe_dialog to the ViewDataBinding helpers. Those
 * helpers return the concrete subclass, with the button set once at construction.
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

public abstract class SuccessfulSubscribeDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button disDialogYesBtn;

  public SuccessfulSubscribeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button disDialogYesBtn) {
    // The local field count tells the superclass how many observable fields to track; the concrete
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.disDialogYesBtn = disDialogYesBtn;
  }

  @NonNull
  public static SuccessfulSubscribeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SuccessfulSubscribeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here selects which concrete binding the helper builds, so it must name this
    // dialog's layout.
    return ViewDataBinding.<SuccessfulSubscribeDialogBinding>inflateInternal(inflater, R.layout.successful_subscribe_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SuccessfulSubscribeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static SuccessfulSubscribeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag return a detached root, ready for a dialog to set as its
    // content.
    return ViewDataBinding.<SuccessfulSubscribeDialogBinding>inflateInternal(inflater, R.layout.successful_subscribe_dialog, null, false, component);
  }

  public static SuccessfulSubscribeDialogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SuccessfulSubscribeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only on the root view of a successful_subscribe_dialog layout; otherwise the cast
    // fails.
    return (SuccessfulSubscribeDialogBinding)bind(component, view, R.layout.successful_subscribe_dialog);
  }
}
