/*
 * Gives typed access to the views of the fragment_countries layout and to its bound
 * CountriesViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and bind ends in ViewDataBinding.bind, so callers get an instance of the concrete
 * subclass with its view references already filled. Storing the view model is left to that
 * subclass's setViewModel.
 */
package com.alriza.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alriza.vpn.R;
import com.alriza.vpn.presentation.countries.CountriesViewModel;

public abstract class FragmentCountriesBinding extends ViewDataBinding {
@NonNull
public final RecyclerView countriesRecyclerView;

@NonNull
public final ConstraintLayout mainView;

@NonNull
public final View transLayout;
  /**
   * Read by getViewModel. Only the subclass's setViewModel writes it, so it stays null until that
   * runs.
   */
  @Bindable
  public CountriesViewModel mViewModel;

  /**
   * The views after the first three arguments arrive in the fields' alphabetical order. The
   * subclass passes them from its mapped view array by slot number, so both orders must agree name
   * by name.
   */
  public FragmentCountriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView countriesRecyclerView, ConstraintLayout mainView, View transLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countriesRecyclerView = countriesRecyclerView;
    this.mainView = mainView;
    this.transLayout = transLayout;
  }

  public abstract void setViewModel(@Nullable CountriesViewModel viewModel);

  @Nullable
  public CountriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, Object) overload with a null component, so the inflated view has
    // no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCountriesBinding>inflateInternal(inflater, R.layout.fragment_countries, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCountriesBinding>inflateInternal(inflater, R.layout.fragment_countries, root, attachToRoot, component);
  }

  public static FragmentCountriesBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCountriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCountriesBinding)bind(component, view, R.layout.fragment_countries);
  }
}
