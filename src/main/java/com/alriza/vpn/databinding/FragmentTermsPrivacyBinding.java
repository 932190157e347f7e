/*
 * Every inflate overload ends in inflateInternal with the fragment_terms_privacy layout id, and
 * bind casts the base bind result to this type. The generated subclass passes its mapped views
 * into the constructor, which fixes them in final fields.
 */
package com.alriza.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;

/**
 * Holds the close button and the page view of fragment_terms_privacy. The layout declares no
 * bindable variables.
 */
public abstract class FragmentTermsPrivacyBinding extends ViewDataBinding {
@NonNull
public final ImageView closeBtn;

@NonNull
public final WebView webView;

  /**
   * Views follow the local field count in field-name order; the subclass passes slots 1 and 2.
   */
  public FragmentTermsPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.webView = webView;
  }

  @NonNull
  public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component routes to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the layout's root is returned unattached.
   */
  @NonNull
  public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // A lone null argument selects the (inflater, Object) overload, the only two-argument one.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsPrivacyBinding>inflateInternal(inflater, R.layout.fragment_terms_privacy, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated view is added to root.
    return ViewDataBinding.<FragmentTermsPrivacyBinding>inflateInternal(inflater, R.layout.fragment_terms_privacy, root, attachToRoot, component);
  }

  /**
   * view must be the root inflated from fragment_terms_privacy, because the result is cast to this type.
   */
  public static FragmentTermsPrivacyBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTermsPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTermsPrivacyBinding)bind(component, view, R.layout.fragment_terms_privacy);
  }
}
