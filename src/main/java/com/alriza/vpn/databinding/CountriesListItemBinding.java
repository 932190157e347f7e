package com.alriza.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;
import com.alriza.vpn.model.Country;

/**
 * Holds the views of one countries_list_item row and the bound country. The subclass writes the
 * country's name into countryName; the other views are set by the adapter.
 */
public abstract class CountriesListItemBinding extends ViewDataBinding {
@NonNull
public final ImageView countryFlag;

@NonNull
public final TextView countryName;

@NonNull
public final ImageView signalIcon;

@NonNull
public final TextView tvComingSoon;
  /**
   * Null until setItem is called. getItem returns it as stored.
   */
  @Bindable
  protected Country mItem;

  public CountriesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView countryFlag, TextView countryName, ImageView signalIcon, TextView tvComingSoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.signalIcon = signalIcon;
    this.tvComingSoon = tvComingSoon;
  }

  /**
   * The subclass implements this. Null is accepted and clears the name.
   */
  public abstract void setItem(@Nullable Country item);

  @Nullable
  public Country getItem() {
    return mItem;
  }

  @NonNull
  public static CountriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the row's root is returned unattached.
   */
  @NonNull
  public static CountriesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CountriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CountriesListItemBinding>inflateInternal(inflater, R.layout.countries_list_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CountriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountriesListItemBinding>inflateInternal(inflater, R.layout.countries_list_item, root, attachToRoot, component);
  }

  /**
   * view must be the root inflated from countries_list_item, because the result is cast to this
   * type.
   */
  public static CountriesListItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static CountriesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountriesListItemBinding)bind(component, view, R.layout.countries_list_item);
  }
}
