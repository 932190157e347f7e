/*
 * Invites the user to rate the app: the rate button opens the app's store listing, tells the
 * listener of a positive result and closes. Not now and the back key close the dialog without
 * notifying anyone.
 */
package com.alriza.vpn.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.alriza.vpn.R
import com.alriza.vpn.databinding.RateUsDialogBinding
import com.alriza.vpn.utils.listeners.DialogActionsListener

class RateUsDialog(
        val activity: Activity,
        val listener: DialogActionsListener
) : Dialog(activity, R.style.MyDialog) {

    lateinit var binding: RateUsDialogBinding

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the sibling dialogs, this one is cancelable, so a touch outside it or the back
        // key closes it.
        setCancelable(true)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rate_us_dialog, null, false)
        this.setContentView(binding.root)

        binding.rateUsDialogRateBtn.setOnClickListener {
            val uri = Uri.parse("market://details?id=com.alriza.vpn")
            Intent(Intent.ACTION_VIEW, uri).also {
                try {
                    activity.startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, activity.getString(R.string.store_not_found), Toast.LENGTH_LONG).show()
                }
            }
            listener.onPositiveButtonClicked()
            dismiss()
        }

        binding.notNowTv.setOnClickListener {
            dismiss()
        }


    }
}
