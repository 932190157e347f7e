package com.alriza.vpn.ui

import com.alriza.vpn.Host
import com.alriza.vpn.R
import com.alriza.vpn.data.remote.requests.FeedBackRequest
import com.alriza.vpn.presentation.feedback.FeedBackFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Typing into the feedback screen's fields updates the request bound to them (two-way binding). */
@RunWith(RobolectricTestRunner::class)
class FeedBackFieldsTest {
    @Test
    fun typingUpdatesTheBoundRequest() {
        val main = Host.launch()
        main.navController.navigate(R.id.feedBackFragment)
        Host.pump(300)
        val binding = (Host.screen(main) as FeedBackFragment).binding

        binding.emailEditText.setText("ann@example.org")
        binding.problemEditText.setText("It drops every hour")

        assertEquals(FeedBackRequest("ann@example.org", "It drops every hour"), binding.item)
    }
}
