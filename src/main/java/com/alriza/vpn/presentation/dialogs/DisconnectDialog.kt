/*
 * Asks the user to confirm a disconnect: the Yes button runs a click listener supplied by the
 * caller, while No and the back key only close the dialog. The layout's ad container is emptied
 * each time the dialog is created.
 */
package com.alriza.vpn.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.alriza.vpn.R
import com.alriza.vpn.databinding.DisconnectDialogBinding
import com.alriza.vpn.model.UserManager
import com.alriza.vpn.utils.AdManager

class DisconnectDialog(
    activity: Activity,
    adManager: AdManager,
    userManager: UserManager
) : Dialog(activity,R.style.MyDialog) {

    lateinit var binding: DisconnectDialogBinding
    /**
     * Must be assigned before the dialog is first shown, because onCreate reads it and reading a
     * lateinit property before assignment throws.
     */
    lateinit var yesOnClickListener: View.OnClickListener

    override fun onBackPressed() {
        super.onBackPressed()
        binding.disDialogNoBtn.performClick()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.disconnect_dialog, null, false)
        this.setContentView(binding.root)

        binding.disDialogYesBtn.run {
            setOnClickListener(yesOnClickListener)
        }

        binding.disDialogNoBtn.setOnClickListener {
            dismiss()
        }

        binding.adFrame.removeAllViews()
    }

}
