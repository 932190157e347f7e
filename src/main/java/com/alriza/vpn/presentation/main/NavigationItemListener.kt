/*
 * Listens for drawer menu picks and maps each item ID to a navigation runnable; any ID not listed
 * falls back to the connect screen.
 */
package com.alriza.vpn.presentation.main

import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationView
import com.alriza.vpn.R

/**
 * Handles the navigation drawer items.
 * Each item posts its own navigation runnable with a short delay, then the drawer is closed.
 */
class NavigationItemListener(private val activity: MainActivity) :
    NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Because of the 200 ms delay, each runnable runs after the onNavDestinationSelected
            // and closeDrawer calls below, which run right away.
            R.id.nav_premium -> activity.handler.postDelayed(PremiumNavigation(activity), 200L)
            R.id.nav_home -> activity.handler.postDelayed(HomeNavigation(activity), 200L)
            R.id.nav_settings -> activity.handler.postDelayed(SettingsNavigation(activity), 200L)
            R.id.nav_privacy -> activity.handler.postDelayed(PrivacyNavigation(activity), 200L)
            R.id.nav_terms -> activity.handler.postDelayed(TermsNavigation(activity), 200L)
            R.id.nav_follow_us -> activity.handler.postDelayed(
                FollowUsNavigation(activity), 200L)

            R.id.nav_feedback -> activity.handler.postDelayed(FeedbackNavigation(activity), 200L)
            else -> activity.handler.postDelayed(ConnectNavigation(activity), 200L)
        }
        // Tries to navigate straight to a destination whose ID matches the menu item, before any
        // delayed runnable runs.
        NavigationUI.onNavDestinationSelected(item, activity.navController)
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
        // Returning false tells the NavigationView not to mark the tapped item as selected.
        return false
    }
}
