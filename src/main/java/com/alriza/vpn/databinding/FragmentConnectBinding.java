/*
 * Declares the connect screen's binding: typed references to its views plus two bindable
 * variables, a ConnectModel and a ConnectViewModel. The views include an ad area, the country
 * picker, the connect button and loading indicator, and the status, location and IP rows. Concrete
 * subclasses receive the inflated views through the constructor and implement the two setters. The
 * static inflate and bind methods return a binding for R.layout.fragment_connect, and the getters
 * return whatever the setters last stored, or null before that.
 */
package com.alriza.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;
import com.alriza.vpn.model.ConnectModel;
import com.alriza.vpn.presentation.connect.ConnectViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentConnectBinding extends ViewDataBinding {
    @NonNull
    public final TextView adBody;
    @NonNull
    public final Button adButton;
    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final ConstraintLayout adLayout;
    @NonNull
    public final TextView adTitle;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final Button connectIcon;
    @NonNull
    public final AVLoadingIndicatorView connectingLoadingPrgbar;
    @NonNull
    public final ConstraintLayout countryContainer;
    @NonNull
    public final ImageView countryIcon;
    @NonNull
    public final TextView countryName;
    @NonNull
    public final ImageView drop;
    @NonNull
    public final TextView ipLabel;
    @NonNull
    public final TextView ipValueTv;
    @NonNull
    public final ImageView locationFlag;
    @NonNull
    public final TextView locationLabel;
    @NonNull
    public final LinearLayoutCompat locationLayout;
    @NonNull
    public final TextView locationName;
    @NonNull
    public final TextView pleaseTapText;
    @NonNull
    public final LinearLayoutCompat statusLabelTextView;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView tvPressToConnect;
    @Bindable
    public ConnectModel mModel;
    /**
     * Stored by setViewModel in a subclass and read back through getViewModel.
     */
    @Bindable
    public ConnectViewModel mViewModel;

    /**
     * In the shown subclasses, setVariable routes values with the BR.model id here.
     */
    public abstract void setModel(@Nullable ConnectModel connectModel);

    public abstract void setViewModel(@Nullable ConnectViewModel connectViewModel);

    /**
     * Each view argument is stored unchanged in the public field of the same name;
     * _localFieldCount tells the base class how many observable fields it tracks for change
     * callbacks.
     */
    public FragmentConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adBody, Button adButton, FrameLayout adFrame, ImageView adImage, ConstraintLayout adLayout, TextView adTitle, ConstraintLayout clMain, Button connectIcon, AVLoadingIndicatorView connectingLoadingPrgbar, ConstraintLayout countryContainer, ImageView countryIcon, TextView countryName, ImageView drop, TextView ipLabel, TextView ipValueTv, ImageView locationFlag, TextView locationLabel, LinearLayoutCompat locationLayout, TextView locationName, TextView pleaseTapText, LinearLayoutCompat statusLabelTextView, TextView statusTextView, TextView tvPressToConnect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBody = adBody;
        this.adButton = adButton;
        this.adFrame = adFrame;
        this.adImage = adImage;
        this.adLayout = adLayout;
        this.adTitle = adTitle;
        this.clMain = clMain;
        this.connectIcon = connectIcon;
        this.connectingLoadingPrgbar = connectingLoadingPrgbar;
        this.countryContainer = countryContainer;
        this.countryIcon = countryIcon;
        this.countryName = countryName;
        this.drop = drop;
        this.ipLabel = ipLabel;
        this.ipValueTv = ipValueTv;
        this.locationFlag = locationFlag;
        this.locationLabel = locationLabel;
        this.locationLayout = locationLayout;
        this.locationName = locationName;
        this.pleaseTapText = pleaseTapText;
        this.statusLabelTextView = statusLabelTextView;
        this.statusTextView = statusTextView;
        this.tvPressToConnect = tvPressToConnect;
    }

    @Nullable
    public ConnectModel getModel() {
        // Null until setModel has stored a value.
        return this.mModel;
    }

    @Nullable
    public ConnectViewModel getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated form with no component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; attachToRoot decides whether the root view
        // joins root at once.
        return ViewDataBinding.<FragmentConnectBinding>inflateInternal(inflater, R.layout.fragment_connect, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the result is detached and has no parent layout params.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentConnectBinding>inflateInternal(inflater, R.layout.fragment_connect, null, false, component);
    }

    public static FragmentConnectBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentConnectBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from this layout; the cast relies on the lookup by the
        // fragment_connect layout id.
        return (FragmentConnectBinding) ViewDataBinding.bind(component, view, R.layout.fragment_connect);
    }
}
