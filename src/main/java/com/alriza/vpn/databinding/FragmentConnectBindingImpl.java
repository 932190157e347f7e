/*
 * Connects the connect screen's views to the binding and routes its two variables, but pushes no
 * values into views. The constructor maps 17 views with ids plus the root into an 18-slot array
 * and hands them to the parent. setVariable sends model and viewModel values to setters that only
 * store them. A whole-object change on the observed model sets bit 1, invalidateAll sets bit 4,
 * and executeBindings clears every bit.
 */
package com.alriza.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.BR;
import com.alriza.vpn.R;
import com.alriza.vpn.model.ConnectModel;
import com.alriza.vpn.presentation.connect.ConnectViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public class FragmentConnectBindingImpl extends FragmentConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 follow this order, and the constructor picks each slot by index for the
        // parent's parameter list, so adding an id means updating both places.
        sViewsWithIds.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.please_tap_text, 2);
        sViewsWithIds.put(R.id.country_container, 3);
        sViewsWithIds.put(R.id.country_icon, 4);
        sViewsWithIds.put(R.id.country_name, 5);
        sViewsWithIds.put(R.id.drop, 6);
        sViewsWithIds.put(R.id.tv_press_to_connect, 7);
        sViewsWithIds.put(R.id.connect_icon, 8);
        sViewsWithIds.put(R.id.status_label_text_view, 9);
        sViewsWithIds.put(R.id.status_text_view, 10);
        sViewsWithIds.put(R.id.location_layout, 11);
        sViewsWithIds.put(R.id.location_label, 12);
        sViewsWithIds.put(R.id.location_flag, 13);
        sViewsWithIds.put(R.id.location_name, 14);
        sViewsWithIds.put(R.id.ip_label, 15);
        sViewsWithIds.put(R.id.ip_value_tv, 16);
        sViewsWithIds.put(R.id.connecting_loading_prgbar, 17);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public FragmentConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 plus the 17 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one tracked observable, which onFieldChange treats as the
        // ConnectModel at localFieldId 0.
        super(bindingComponent, root, 1, null, null, null, null, null, null, (ConstraintLayout) bindings[1], (Button) bindings[8], (AVLoadingIndicatorView) bindings[17], (ConstraintLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[15], (TextView) bindings[16], (ImageView) bindings[13], (TextView) bindings[12], (LinearLayoutCompat) bindings[11], (TextView) bindings[14], (TextView) bindings[2], (LinearLayoutCompat) bindings[9], (TextView) bindings[10], (TextView) bindings[7]);
        // Every bit set keeps the binding pending until invalidateAll narrows it to bit 4.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setModel((ConnectModel) variable);
        } else if (BR.viewModel != variableId) {
            // Any other id returns false, so the caller learns the variable is not part of this
            // layout.
            return false;
        } else {
            setViewModel((ConnectViewModel) variable);
        }
        return true;
    }

    public void setModel(@Nullable ConnectModel model) {
        this.mModel = model;
    }

    public void setViewModel(@Nullable ConnectViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is the observed ConnectModel; no other slot is tracked.
        return onChangeModel((ConnectModel) object, fieldId);
    }

    private boolean onChangeModel(ConnectModel Model, int fieldId) {
        // Only a whole-object change (BR._all) counts, while a single-property change returns
        // false and leaves the flags alone; returning true lets the base class schedule a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        // Clearing the flags is the whole pass, and afterwards hasPendingBindings returns false
        // until another bit is set.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
