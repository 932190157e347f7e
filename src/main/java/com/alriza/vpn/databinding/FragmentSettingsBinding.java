/*
 * Base type for the settings screen binding. It holds four typed view fields, a bindable
 * view-model slot, and static inflate and bind entry points keyed to R.layout.fragment_settings.
 * Creation goes through ViewDataBinding.inflateInternal or bind, after which the mapper builds the
 * subclass that fills the final fields through the constructor. setViewModel is left abstract for
 * that subclass.
 */
package com.alriza.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;
import com.alriza.vpn.presentation.settings.SettingsViewModel;

/**
 * Holds the views of fragment_settings and the bindable view model. The fragment reads and
 * writes the settings itself; nothing is bound from the model.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
@NonNull
public final SwitchCompat alwaysOnSwitch;

@NonNull
public final Spinner connectionTypeSpinner;

@NonNull
public final Spinner languagueSpinner;

@NonNull
public final ProgressBar settingsProgressbar;
  /**
   * The subclass's setViewModel writes this field, and getViewModel returns it as stored; it is
   * null until a model is set.
   */
  @Bindable
  public SettingsViewModel mViewModel;

  /**
   * Views are passed in alphabetical order of field name. The two spinners share a type, so
   * swapping them would still compile and bind the wrong view.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat alwaysOnSwitch, Spinner connectionTypeSpinner, Spinner languagueSpinner,
      ProgressBar settingsProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alwaysOnSwitch = alwaysOnSwitch;
    this.connectionTypeSpinner = connectionTypeSpinner;
    this.languagueSpinner = languagueSpinner;
    this.settingsProgressbar = settingsProgressbar;
  }

  /**
   * The implementation accepts null, which clears the stored model.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Having no parent means attachToRoot is false and the root's layout_ attributes are not
    // applied until the view is added to a parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with a null parent and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with R.layout.fragment_settings, which selects the binding
    // class the mapper builds.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * view must be the root inflated from fragment_settings, because the result is cast to this type.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
