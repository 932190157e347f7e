/*
 * Wires the disconnect dialog's views into the binding without binding any data. It maps the view
 * ids to array slots once and passes the typed views to the parent in its parameter order. It
 * keeps a single dirty bit, which executeBindings simply clears.
 */
package com.alriza.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.R;

public class DisconnectDialogBindingImpl extends DisconnectDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the FrameLayout root and the ids take slots 1 to 8; the constructor reorders
        // these slots into the parent's parameter order.
        sViewsWithIds.put(R.id.ad_frame, 1);
        sViewsWithIds.put(R.id.ad_layout, 2);
        sViewsWithIds.put(R.id.ad_image, 3);
        sViewsWithIds.put(R.id.ad_title, 4);
        sViewsWithIds.put(R.id.ad_body, 5);
        sViewsWithIds.put(R.id.ad_button, 6);
        sViewsWithIds.put(R.id.dis_dialog_yes_btn, 7);
        sViewsWithIds.put(R.id.dis_dialog_no_btn, 8);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    public DisconnectDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DisconnectDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (Button) bindings[6], (FrameLayout) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[2], (TextView) bindings[4], (Button) bindings[8], (Button) bindings[7]);
        // Every bit set keeps the binding pending until invalidateAll replaces it with the single
        // refresh bit.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only state this binding keeps, so hasPendingBindings reports true until
            // executeBindings runs.
            this.mDirtyFlags = 1;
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
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field change ever asks for a rebind.
        return false;
    }

    public void executeBindings() {
        // There is nothing to push to views; clearing the flag is what makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
