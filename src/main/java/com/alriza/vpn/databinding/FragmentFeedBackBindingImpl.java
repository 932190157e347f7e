/*
 * Binds the fragment_feed_back layout to a FeedBackRequest in both directions and routes the send
 * button to FeedBackViewModel. Setting the item raises a dirty flag and requests a rebind.
 * executeBindings then copies the item's email and content into the two edit texts. On the first
 * pass it also installs text listeners that write each edit back into whichever item is current. A
 * button click reads the item and view model at that moment and calls onSendClicked, and all
 * dirty-flag access is synchronized on the binding.
 */
package com.alriza.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.BR;
import com.alriza.vpn.R;
import com.alriza.vpn.data.remote.requests.FeedBackRequest;
import com.alriza.vpn.presentation.feedback.FeedBackViewModel;

public class FragmentFeedBackBindingImpl extends FragmentFeedBackBinding implements com.alriza.vpn.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with no bound expression are listed here, in slots 4 to 6. Slots 1 to 3 hold
        // the two edit texts and the button that the bindings write to, and slot 0 is the root.
        sViewsWithIds.put(R.id.feed_back_text, 4);
        sViewsWithIds.put(R.id.please_enter_email_text, 5);
        sViewsWithIds.put(R.id.feed_progress_bar, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItem.getEmail()
            //         is item.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = emailEditText.getText().toString();
            FeedBackRequest item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Works like the email listener, but for the problem field and the item's content.
     */
    private androidx.databinding.InverseBindingListener problemEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItem.getContent()
            //         is item.setContent((java.lang.String) callbackArg_0)
            String callbackArg_0 = problemEditText.getText().toString();
            FeedBackRequest item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setContent(((java.lang.String) callbackArg_0));
            }
        }
    };

    public FragmentFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        this.emailEditText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.problemEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.alriza.vpn.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 marks the initial pass, the only case in which listeners are installed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.alriza.vpn.data.remote.requests.FeedBackRequest) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.alriza.vpn.presentation.feedback.FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1, notifies observers of BR.item and requests a rebind. With flags at 0, this
     * leaves 0x1. Since 0x1 & 0x5 is nonzero, the next pass rewrites both fields. Since 0x1 & 0x4
     * is zero, the listeners are not reinstalled.
     */
    public void setItem(@Nullable FeedBackRequest Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Flag 0x2 lies outside both masks in executeBindings, so setting the view model changes no
     * view. It only matters when the button is clicked.
     */
    public void setViewModel(@Nullable com.alriza.vpn.presentation.feedback.FeedBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs during the pass
            // therefore raises a new flag and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEmail = null;
        com.alriza.vpn.data.remote.requests.FeedBackRequest item = mItem;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With no item, both strings stay null, and that null is what the edit texts
                // receive.
                if (item != null) {
                    // read item.email
                    itemEmail = item.getEmail();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, itemEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.problemEditText, itemContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The text watchers and the click listener are set once. Later passes only refresh the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailEditTextandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.problemEditText, null, null, null, problemEditTextandroidTextAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because only one callback exists. The item may be null and is passed
        // as it is, but a null view model makes the click do nothing.
        FeedBackRequest item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        FeedBackViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSendClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
