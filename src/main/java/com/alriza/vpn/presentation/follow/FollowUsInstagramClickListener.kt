/*
 * Opens the Instagram profile, preferring the Instagram app and falling back to the web profile.
 */
package com.alriza.vpn.presentation.follow

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class FollowUsInstagramClickListener(private val fragment: FollowUsFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {

        val uri = Uri.parse("http://instagram.com/_u/sampleaccount")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)

        // Pinning the package makes startActivity throw ActivityNotFoundException when the app is
        // absent, which triggers the fallback below.
        likeIng.setPackage("com.instagram.android")

        try {
            fragment.startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            // The fallback has no package and is not caught.
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/sampleaccount")
                )
            )
        }
    }

}
