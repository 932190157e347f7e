/*
 * Opens the follow-us screen from the launched main activity and clicks its four social images in
 * order. Each click must start a VIEW intent, and the intents' data and package, joined as "uri
 * package", must match the expected list in click order.
 */
package com.alriza.vpn.screens

import android.content.Intent
import com.alriza.vpn.Host
import com.alriza.vpn.R
import com.alriza.vpn.presentation.follow.FollowUsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FollowUsTest {

    @Test
    fun eachImageStartsItsOwnPage() {
        val main = Host.launch()
        val screen = Host.pick(main, R.id.nav_follow_us) as FollowUsFragment

        val started = listOf(screen.binding.facebookImage, screen.binding.twitterImage,
            screen.binding.instaImage, screen.binding.youtubeImage).map {
            it.performClick()
            // Takes the intent this click started off the queue, so each click is matched to its
            // own intent; a click that started nothing gives null and fails here.
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            "${intent.data} ${intent.`package`}"
        }
        // A Kotlin string template prints a missing package as null, which is why the first two
        // entries end in null.
        assertEquals(listOf(
            "fb://page/sampleaccount null",
            "twitter://user?screen_name=sampleaccount null",
            "http://instagram.com/_u/sampleaccount com.instagram.android",
            "https://www.youtube.com/sampleaccount com.google.android.youtube",
        ), started)
    }
}
