/*
 * Any dismissal of the feedback dialog sends a back press to the hosting activity, which leaves
 * the feedback screen.
 */
package com.alriza.vpn.presentation.feedback

import android.content.DialogInterface

class FeedBackDismissListener(private val fragment: FeedBackFragment) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.requireActivity().onBackPressed()
    }

}
