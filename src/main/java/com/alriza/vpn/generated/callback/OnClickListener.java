/*
 * Adapts an Android view click into a Listener callback: onClick forwards the clicked view to the
 * stored listener, tagged with source id 1.
 */
package com.alriza.vpn.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    /**
     * Must be non-null before any click arrives, because onClick calls it without checking.
     */
    public final OnClickListener.Listener mListener;
    public OnClickListener(OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The source id is fixed; the constructor's argument is not kept.
        mListener._internalCallbackOnClick(1, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
