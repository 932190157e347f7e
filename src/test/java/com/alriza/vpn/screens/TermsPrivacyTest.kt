/*
 * Opens the privacy screen and then the terms screen from their nav items and checks that each web
 * view last loaded the matching page of the local backend. The privacy screen's close button must
 * also lead back to the connect destination.
 */
package com.alriza.vpn.screens

import com.alriza.vpn.Host
import com.alriza.vpn.R
import com.alriza.vpn.presentation.main.MainActivity
import com.alriza.vpn.presentation.termsandprivacy.TermsPrivacyFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsPrivacyTest {

    private fun open(main: MainActivity, item: Int) = Host.pick(main, item) as TermsPrivacyFragment

    @Test
    fun privacyAndTermsLoadTheStoredUrlsAndCloseGoesBack() {
        val main = Host.launch()
        // The backend's port is only known at run time, so the expected URLs are built from the
        // port it reports.
        val base = "http://127.0.0.1:${Host.backend().port()}"

        val privacy = open(main, R.id.nav_privacy)
        assertEquals("$base/privacy", shadowOf(privacy.binding.webView).lastLoadedUrl)
        privacy.binding.closeBtn.performClick()
        Host.pump(300)
        assertEquals(R.id.connectFragment, main.navController.currentDestination!!.id)

        val terms = open(main, R.id.nav_terms)
        assertEquals("$base/terms", shadowOf(terms.binding.webView).lastLoadedUrl)
    }
}
