package com.alriza.vpn.presentation.follow

import android.content.Intent
import android.net.Uri

/**
 * Opens the Facebook page in the app, or on the web when the app is absent.
 */
fun followUsFacebookAction(fragment: FollowUsFragment): () -> Unit = {
    try {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/sampleaccount")))
    } catch (e: Exception) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampleaccount")))
    }
}

/**
 * Opens the YouTube channel in the app, or on the web when the app is absent.
 */
fun followUsYoutubeAction(fragment: FollowUsFragment): () -> Unit = {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/sampleaccount"))
    intent.setPackage("com.google.android.youtube")
    try {
        fragment.startActivity(intent)
    } catch (e: Exception) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/sampleaccount")))
    }
}
