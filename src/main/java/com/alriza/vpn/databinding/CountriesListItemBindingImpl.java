/*
 * Binds a Country to one list row by copying the country's name into the name text view when a
 * rebind runs. setItem and invalidateAll set bits in mDirtyFlags and schedule a rebind.
 * executeBindings later takes and clears those bits under the same lock, then updates the view
 * only if a relevant bit was set.
 */
package com.alriza.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.BR;
import com.alriza.vpn.R;
import com.alriza.vpn.model.Country;

public class CountriesListItemBindingImpl extends CountriesListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 2 to 4 in the bindings
        // array; slot 0 is the root LinearLayout and slot 1 is the bound name view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country_flag, 2);
        sViewsWithIds.put(R.id.signal_icon, 3);
        sViewsWithIds.put(R.id.tvComingSoon, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the item changed and bit 2 means a full refresh; executeBindings tests both with
     * mask 3.
     */
    private long mDirtyFlags;

    public CountriesListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CountriesListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4]);
        // Every bit set keeps the binding pending until invalidateAll below narrows it to the
        // full-refresh bit.
        this.mDirtyFlags = -1;
        // Clears the tag the mapping step used to find this bound view.
        this.countryName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        if (BR.item != variableId) {
            return false;
        }
        // A non-null value of another type makes this cast throw ClassCastException.
        setItem((Country) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable Country Item) {
        this.mItem = Item;
        synchronized (this) {
            // The lock keeps a bit set here from being lost while executeBindings is reading and
            // clearing the flags.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        String itemName;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Country item = this.mItem;
        // For example, after setItem on a fresh row the flags are 3, and 3 & 3 is non-zero, so the
        // name is read; a null item still updates the view, with null text.
        if ((dirtyFlags & 3) == 0 || item == null) {
            itemName = null;
        } else {
            itemName = item.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.countryName, itemName);
        }
    }
}
