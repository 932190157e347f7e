/*
 * Gives typed access to the thank_your_feedback_dialog layout's ok button and title text and
 * creates bindings for it. It can inflate the layout fresh or wrap a view that is already
 * inflated. Overloads without a component delegate with null to the component-taking variant. That
 * variant sends R.layout.thank_your_feedback_dialog to the ViewDataBinding helpers, which return
 * the concrete subclass. Both view fields are final and set in the constructor, so callers can
 * change the title text or attach a click listener without looking views up.
 */
package com.alriza.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;

public abstract class ThankYourFeedbackDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button thankFeedbackOkBtn;

  @NonNull
  public final TextView tvTitle;

  public ThankYourFeedbackDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button thankFeedbackOkBtn, TextView tvTitle) {
    // The superclass stores the root and the count of observed fields; 0 is passed by the concrete
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.thankFeedbackOkBtn = thankFeedbackOkBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ThankYourFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ThankYourFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The helper picks the concrete binding by this layout id, so the id and the class must refer
    // to the same dialog layout.
    return ViewDataBinding.<ThankYourFeedbackDialogBinding>inflateInternal(inflater, R.layout.thank_your_feedback_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ThankYourFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ThankYourFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThankYourFeedbackDialogBinding>inflateInternal(inflater, R.layout.thank_your_feedback_dialog, null, false, component);
  }

  public static ThankYourFeedbackDialogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ThankYourFeedbackDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a thank_your_feedback_dialog layout for this cast to
    // hold.
    return (ThankYourFeedbackDialogBinding)bind(component, view, R.layout.thank_your_feedback_dialog);
  }
}
