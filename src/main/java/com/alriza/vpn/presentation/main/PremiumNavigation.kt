/*
 * Runnable that only navigates up one level and opens no new screen.
 */
package com.alriza.vpn.presentation.main

class PremiumNavigation(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.navController.navigateUp()
    }
}
