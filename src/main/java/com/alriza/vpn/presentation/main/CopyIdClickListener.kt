/*
 * Click handler that copies the current user's ID to the system clipboard as plain text and
 * confirms this with a long toast.
 */
package com.alriza.vpn.presentation.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.alriza.vpn.R

class CopyIdClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // With a null ID the click does nothing: nothing is copied and no toast is shown.
        if (activity.viewModel.userManager.currentUser.id != null) {
            // Copy user's ID to the clipboard
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The first argument is only the clip's label; the ID is the text that is copied.
            val clip = ClipData.newPlainText("I2VPN_CLIPBOARD_ID_LABEL", activity.viewModel.userManager.currentUser.id)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(activity.applicationContext, R.string.id_copied, Toast.LENGTH_LONG).show()
        }
    }
}
