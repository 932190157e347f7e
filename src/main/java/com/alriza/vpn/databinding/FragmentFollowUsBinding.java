/*
 * Gives typed access to the six views of the fragment_follow_us layout. The layout declares no
 * bound variables, so there are no getters or setters. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and bind reaches ViewDataBinding.bind,
 * returning the concrete subclass with the view fields filled.
 */
package com.alriza.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;

public abstract class FragmentFollowUsBinding extends ViewDataBinding {
@NonNull
public final ImageView facebookImage;

@NonNull
public final TextView followText;

@NonNull
public final ImageView instaImage;

@NonNull
public final TextView socialText;

@NonNull
public final ImageView twitterImage;

@NonNull
public final ImageView youtubeImage;
  /**
   * The views arrive in the fields' alphabetical order. The subclass casts them from mapped slots
   * 1 to 6 in a different order, so the two must be kept aligned by name.
   */
  public FragmentFollowUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView facebookImage, TextView followText, ImageView instaImage, TextView socialText,
      ImageView twitterImage, ImageView youtubeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookImage = facebookImage;
    this.followText = followText;
    this.instaImage = instaImage;
    this.socialText = socialText;
    this.twitterImage = twitterImage;
    this.youtubeImage = youtubeImage;
  }

  @NonNull
  public static FragmentFollowUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentFollowUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the (inflater, Object) overload with a null component, which gives a view with no
    // parent that is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFollowUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowUsBinding>inflateInternal(inflater, R.layout.fragment_follow_us, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFollowUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFollowUsBinding>inflateInternal(inflater, R.layout.fragment_follow_us, root, attachToRoot, component);
  }

  public static FragmentFollowUsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFollowUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFollowUsBinding)bind(component, view, R.layout.fragment_follow_us);
  }
}
