/*
 * Updates the top bar whenever the navigation destination changes. The settings, follow-us and
 * feedback screens show their label as a text title and hide the logo and premium sign. Every
 * other screen shows the logo instead, plus the premium sign for premium users.
 */
package com.alriza.vpn.presentation.main

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.alriza.vpn.R

class DestinationChangedListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            bundle: Bundle?
    ) {
        val id = destination.id
        if (id == R.id.settingsFragment || id == R.id.followUsFragment || id == R.id.feedBackFragment) {
            activity.binding.title.text = destination.label
            activity.binding.title.visibility = View.VISIBLE
            activity.binding.vpnLogo.visibility = View.GONE
            activity.binding.premiumSign.visibility = View.GONE
        } else {
            activity.binding.title.visibility = View.GONE
            activity.binding.vpnLogo.visibility = View.VISIBLE
            // Show the premium sign for premium users
            if (activity.viewModel.userManager.currentUser.isPremium) {
                // For a non-premium user the sign is left as it was; the titled screens above are
                // the only ones that set it to GONE.
                activity.binding.premiumSign.visibility = View.VISIBLE
            }
        }
        // The close button is hidden on every destination change, whichever branch ran.
        activity.binding.closeBtn.visibility = View.GONE
    }
}
