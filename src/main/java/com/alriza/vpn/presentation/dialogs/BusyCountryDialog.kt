/*
 * Shows a modal notice whose single OK button only closes it; touches outside can't cancel it, and
 * the back key routes through the OK button so both exits behave the same.
 */
package com.alriza.vpn.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.alriza.vpn.R
import com.alriza.vpn.databinding.BusyCountryDialogBinding

class BusyCountryDialog(activity: Activity) : Dialog(activity,R.style.MyDialog) {

    lateinit var binding: BusyCountryDialogBinding

    /**
     * With cancelable turned off, the base call does nothing, so closing relies on the OK click
     * and the dismiss that follows it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.busyCountryDialogOkBtn.performClick()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.busy_country_dialog, null, false)
        this.setContentView(binding.root)

        binding.busyCountryDialogOkBtn.setOnClickListener {
            dismiss()
        }
    }
}
