package com.alriza.vpn.presentation.follow

import android.content.Intent
import android.net.Uri
import android.view.View

class FollowUsTwitterClickListener(private val fragment: FollowUsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        try {
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("twitter://user?screen_name=sampleaccount")
                )
            )
        } catch (e: Exception) {
            // Because Exception is caught here, any launch failure falls back to this second
            // launch, which itself is not guarded.
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/#!/sampleaccount")
                )
            )
        }
    }
}
