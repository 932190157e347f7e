/*
 * Navigates the launched main activity straight to the premium destination and checks that the
 * premium screen's view tree shows both the premium-features and the subscribe labels.
 */
package com.alriza.vpn.screens

import com.alriza.vpn.Host
import com.alriza.vpn.R
import com.alriza.vpn.presentation.premium.PremiumFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    @Test
    fun premiumDestinationShowsItsLayout() {
        val main = Host.launch()
        // Nothing in the app navigates here; the test does.
        main.navController.navigate(R.id.premiumFragment)
        Host.pump(300)

        val screen = Host.screen(main) as PremiumFragment
        val texts = Host.texts(screen.binding.root)
        // The collected texts are the failure message, so a failing run shows what the screen did
        // show.
        assertTrue(texts.toString(), texts.containsAll(listOf(main.getString(R.string.lbl_premium_features),
            main.getString(R.string.lbl_subscribe))))
    }
}
