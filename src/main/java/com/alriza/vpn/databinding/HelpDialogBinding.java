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
 * Holds the three answer buttons of help_dialog. The layout declares no bindable variables.
 */
public abstract class HelpDialogBinding extends ViewDataBinding {
@NonNull
public final Button noBtn;

@NonNull
public final Button remindLater;

@NonNull
public final Button yesBtn;

  /**
   * Views are passed in alphabetical order of field name. All three are Buttons, so a swapped
   * argument would still compile.
   */
  public HelpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button noBtn, Button remindLater, Button yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noBtn = noBtn;
    this.remindLater = remindLater;
    this.yesBtn = yesBtn;
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the layout's root is returned unattached.
   */
  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HelpDialogBinding>inflateInternal(inflater, R.layout.help_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpDialogBinding>inflateInternal(inflater, R.layout.help_dialog, root, attachToRoot, component);
  }

  /**
   * view must be the root inflated from help_dialog, because the result is cast to this type.
   */
  public static HelpDialogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static HelpDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (HelpDialogBinding)bind(component, view, R.layout.help_dialog);
  }
}
