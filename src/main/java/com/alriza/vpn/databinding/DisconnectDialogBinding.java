/*
 * Holds typed references to the disconnect dialog's views, which are an ad area with image, title,
 * body and button plus yes and no buttons. It also offers static ways to obtain such a binding.
 * The inflate overloads inflate R.layout.disconnect_dialog and return its binding, while the bind
 * overloads wrap a view already inflated from that layout. Shorter overloads delegate to longer
 * ones with a null component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;

public abstract class DisconnectDialogBinding extends ViewDataBinding {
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
    public final Button disDialogNoBtn;
    @NonNull
    public final Button disDialogYesBtn;

    /**
     * _localFieldCount is passed to the base class as the number of observable fields to track;
     * each view argument is stored unchanged in the matching final field.
     */
    public DisconnectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adBody, Button adButton, FrameLayout adFrame, ImageView adImage, ConstraintLayout adLayout, TextView adTitle, Button disDialogNoBtn, Button disDialogYesBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBody = adBody;
        this.adButton = adButton;
        this.adFrame = adFrame;
        this.adImage = adImage;
        this.adLayout = adLayout;
        this.adTitle = adTitle;
        this.disDialogNoBtn = disDialogNoBtn;
        this.disDialogYesBtn = disDialogYesBtn;
    }

    @NonNull
    public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Standard inflater rules apply: attachToRoot true adds the new view to root right away,
        // and a null root gives it no parent layout params.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DisconnectDialogBinding>inflateInternal(inflater, R.layout.disconnect_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and must be added to a
        // container by the caller.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation as the four-argument form, fixed to no parent and not attached.
        return ViewDataBinding.<DisconnectDialogBinding>inflateInternal(inflater, R.layout.disconnect_dialog, null, false, component);
    }

    public static DisconnectDialogBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one.
        return bind(view, null);
    }

    @Deprecated
    public static DisconnectDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (DisconnectDialogBinding) ViewDataBinding.bind(component, view, R.layout.disconnect_dialog);
    }
}
