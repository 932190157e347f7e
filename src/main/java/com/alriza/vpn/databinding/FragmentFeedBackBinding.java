/*
 * Gives typed access to the five views of the fragment_feed_back layout and holds its two bound
 * variables, a FeedBackRequest item and a FeedBackViewModel. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and bind reaches ViewDataBinding.bind. The
 * concrete subclass supplies the setters that store each variable and schedule a rebind.
 */
package com.alriza.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;
import com.alriza.vpn.data.remote.requests.FeedBackRequest;
import com.alriza.vpn.presentation.feedback.FeedBackViewModel;

public abstract class FragmentFeedBackBinding extends ViewDataBinding {
@NonNull
public final EditText emailEditText;

@NonNull
public final TextView feedBackText;

@NonNull
public final ProgressBar feedProgressBar;

@NonNull
public final TextView pleaseEnterEmailText;

@NonNull
public final EditText problemEditText;
  /**
   * Read by getItem and by the subclass's bindings and text listeners. It stays null until setItem
   * is called.
   */
  @Bindable
  public FeedBackRequest mItem;
  /**
   * Read by getViewModel and, at click time, by the subclass. It is null until setViewModel runs.
   */
  @Bindable
  public FeedBackViewModel mViewModel;

  /**
   * The five views arrive in the fields' alphabetical order, which differs from the slot order the
   * subclass maps them from.
   */
  public FragmentFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailEditText, TextView feedBackText, ProgressBar feedProgressBar,
      TextView pleaseEnterEmailText, EditText problemEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.feedBackText = feedBackText;
    this.feedProgressBar = feedProgressBar;
    this.pleaseEnterEmailText = pleaseEnterEmailText;
    this.problemEditText = problemEditText;
  }

  public abstract void setItem(@Nullable FeedBackRequest item);

  @Nullable
  public FeedBackRequest getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FeedBackViewModel viewModel);

  @Nullable
  public FeedBackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the (inflater, Object) overload with a null component, so the view has no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedBackBinding>inflateInternal(inflater, R.layout.fragment_feed_back, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedBackBinding>inflateInternal(inflater, R.layout.fragment_feed_back, root, attachToRoot, component);
  }

  public static FragmentFeedBackBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding is built for fragment_feed_back; the cast narrows the
    // result to this type.
    return (FragmentFeedBackBinding)bind(component, view, R.layout.fragment_feed_back);
  }
}
