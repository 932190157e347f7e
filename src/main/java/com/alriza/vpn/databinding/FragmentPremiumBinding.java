/*
 * Gives typed access to nineteen views of the fragment_premium layout and holds its bound
 * PremiumViewModel. Each view field is final and is assigned once in the constructor, which the
 * concrete subclass calls with views taken from the inflated tree. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with the fragment_premium id, and bind reaches
 * ViewDataBinding.bind, so callers never build the binding directly. Storing the view model is
 * left to the subclass's setViewModel.
 */
package com.alriza.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alriza.vpn.R;
import com.alriza.vpn.presentation.premium.PremiumViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentPremiumBinding extends ViewDataBinding {
@NonNull
public final Button continueButton;

@NonNull
public final TextView encryptText;

@NonNull
public final TextView enjoyText;

@NonNull
public final TextView expired;

@NonNull
public final TextView expiredValue;

@NonNull
public final View firstLine;

@NonNull
public final TextView freeDaysText;

@NonNull
public final TextView plan;

@NonNull
public final TextView planValue;

@NonNull
public final TextView premiumFeatureText;

@NonNull
public final AppCompatImageView premiumPhoto;

@NonNull
public final ProgressBar premiumProgressbar;

@NonNull
public final RecyclerView productRecyclerView;

/**
 * Held as its own loading indicator type from an external library rather than as a platform
 * ProgressBar, so callers use that type's API.
 */
@NonNull
public final AVLoadingIndicatorView productsLoadingPrgbar;

@NonNull
public final TextView productsNotLoaded;

@NonNull
public final ConstraintLayout subDetails;

@NonNull
public final Button subscribeButton;

@NonNull
public final ConstraintLayout textContainer;

@NonNull
public final TextView unblockText;
  /**
   * Returned by getViewModel. Only the subclass's setViewModel writes it, so it is null until that
   * runs.
   */
  @Bindable
  public PremiumViewModel mViewModel;

  /**
   * The nineteen views arrive in the fields' alphabetical order, and each is assigned to the field
   * of the same name. The caller must pass them in exactly this order, because several share a
   * type and a swap would still compile.
   */
  public FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, TextView encryptText, TextView enjoyText, TextView expired,
      TextView expiredValue, View firstLine, TextView freeDaysText, TextView plan,
      TextView planValue, TextView premiumFeatureText, AppCompatImageView premiumPhoto,
      ProgressBar premiumProgressbar, RecyclerView productRecyclerView,
      AVLoadingIndicatorView productsLoadingPrgbar, TextView productsNotLoaded,
      ConstraintLayout subDetails, Button subscribeButton, ConstraintLayout textContainer,
      TextView unblockText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.encryptText = encryptText;
    this.enjoyText = enjoyText;
    this.expired = expired;
    this.expiredValue = expiredValue;
    this.firstLine = firstLine;
    this.freeDaysText = freeDaysText;
    this.plan = plan;
    this.planValue = planValue;
    this.premiumFeatureText = premiumFeatureText;
    this.premiumPhoto = premiumPhoto;
    this.premiumProgressbar = premiumProgressbar;
    this.productRecyclerView = productRecyclerView;
    this.productsLoadingPrgbar = productsLoadingPrgbar;
    this.productsNotLoaded = productsNotLoaded;
    this.subDetails = subDetails;
    this.subscribeButton = subscribeButton;
    this.textContainer = textContainer;
    this.unblockText = unblockText;
  }

  public abstract void setViewModel(@Nullable PremiumViewModel viewModel);

  @Nullable
  public PremiumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, Object) overload with a null component, so the view has no parent
    // and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, root, attachToRoot, component);
  }

  public static FragmentPremiumBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects fragment_premium, and the cast narrows the result to this type.
    return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
  }
}
