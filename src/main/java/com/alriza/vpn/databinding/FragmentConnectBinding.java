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

/**
 * Base for the fragment_connect layout, with a default variant and an sw600dp variant. In
 * FragmentConnectBindingImpl the six ad fields are null; only FragmentConnectBindingSw600dpImpl
 * fills them, so code shared by both layouts must check them before use.
 */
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
    /**
     * Set through setModel. In both shown subclasses the setter only stores the reference and
     * schedules no rebind.
     */
    @Bindable
    public ConnectModel mModel;
    /**
     * Set through setViewModel, which in both subclasses only stores the reference.
     */
    @Bindable
    public ConnectViewModel mViewModel;

    public abstract void setModel(@Nullable ConnectModel connectModel);

    public abstract void setViewModel(@Nullable ConnectViewModel connectViewModel);

    /**
     * Parameter order is fixed; both subclasses pass views by position in this order.
     */
    public FragmentConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adBody2, Button adButton2, FrameLayout adFrame2, ImageView adImage2, ConstraintLayout adLayout2, TextView adTitle2, ConstraintLayout clMain2, Button connectIcon2, AVLoadingIndicatorView connectingLoadingPrgbar2, ConstraintLayout countryContainer2, ImageView countryIcon2, TextView countryName2, ImageView drop2, TextView ipLabel2, TextView ipValueTv2, ImageView locationFlag2, TextView locationLabel2, LinearLayoutCompat locationLayout2, TextView locationName2, TextView pleaseTapText2, LinearLayoutCompat statusLabelTextView2, TextView statusTextView2, TextView tvPressToConnect2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBody = adBody2;
        this.adButton = adButton2;
        this.adFrame = adFrame2;
        this.adImage = adImage2;
        this.adLayout = adLayout2;
        this.adTitle = adTitle2;
        this.clMain = clMain2;
        this.connectIcon = connectIcon2;
        this.connectingLoadingPrgbar = connectingLoadingPrgbar2;
        this.countryContainer = countryContainer2;
        this.countryIcon = countryIcon2;
        this.countryName = countryName2;
        this.drop = drop2;
        this.ipLabel = ipLabel2;
        this.ipValueTv = ipValueTv2;
        this.locationFlag = locationFlag2;
        this.locationLabel = locationLabel2;
        this.locationLayout = locationLayout2;
        this.locationName = locationName2;
        this.pleaseTapText = pleaseTapText2;
        this.statusLabelTextView = statusLabelTextView2;
        this.statusTextView = statusTextView2;
        this.tvPressToConnect = tvPressToConnect2;
    }

    /**
     * Null until setModel or setVariable with id 2 has run.
     */
    @Nullable
    public ConnectModel getModel() {
        return this.mModel;
    }

    /**
     * Null until setViewModel or setVariable with id 3 has run.
     */
    @Nullable
    public ConnectViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Inflates R.layout.fragment_connect. The resource system picks the sw600dp variant on wide
     * screens, so the concrete class differs.
     */
    @NonNull
    public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connect, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connect, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_connect layout.
     */
    public static FragmentConnectBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentConnectBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentConnectBinding) ViewDataBinding.bind(component, view, R.layout.fragment_connect);
    }
}
