/*
 * Asks whether the user wants to help, offering yes, remind-later and no, and each choice closes
 * the dialog and reports to the caller's listener. Yes also opens a rating dialog that forwards
 * its positive and negative results to the same listener.
 */
package com.alriza.vpn.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.alriza.vpn.R
import com.alriza.vpn.databinding.HelpDialogBinding
import com.alriza.vpn.utils.listeners.DialogActionsListener

class HelpUsDialog(
        val activity: Activity,
        val listener: DialogActionsListener
) : Dialog(activity, R.style.MyDialog) {

    lateinit var binding: HelpDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not cancelable and with no back-key override, so the dialog closes only through one of
        // its three buttons.
        setCancelable(false)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.help_dialog, null, false)
        this.setContentView(binding.root)

        binding.yesBtn.setOnClickListener {
            val dialog = RateUsDialog(activity, object : DialogActionsListener {
                override fun onRemindLaterButtonClicked() {
                    TODO("Not yet implemented")
                }
                override fun onPositiveButtonClicked() {
                    listener.onPositiveButtonClicked()
                }
                override fun onNegativeButtonClicked() {
                    listener.onNegativeButtonClicked()
                }
            })
            // The listener hears a positive answer at once, before the rating dialog shows; a
            // later rate click there reports positive again through the wrapper above.
            listener.onPositiveButtonClicked()
            dialog.show()
            dismiss()
        }

        binding.remindLater.setOnClickListener {
            dismiss()
            listener.onRemindLaterButtonClicked()
        }

        binding.noBtn.setOnClickListener {
            dismiss()
            listener.onNegativeButtonClicked()
        }
    }
}
