/*
 * Shows a thank-you message with an OK button that only closes it; it can't be cancelled, and the
 * back key goes through the OK click.
 */
package com.alriza.vpn.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.alriza.vpn.R
import com.alriza.vpn.databinding.ThankYourFeedbackDialogBinding

class ThankFeedbackDialog(
    activity: Activity,
    private var title: String? = null
) : Dialog(activity,R.style.MyDialog) {

    lateinit var binding: ThankYourFeedbackDialogBinding

    /**
     * The base call does nothing while cancelable is off.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.thankFeedbackOkBtn.performClick()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.thank_your_feedback_dialog, null, false)
        this.setContentView(binding.root)

        title?.let { binding.tvTitle.text = it }

        binding.thankFeedbackOkBtn.setOnClickListener {
            dismiss()
        }
    }
}
