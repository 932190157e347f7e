/*
 * Runnable that navigates up, then opens the shared terms-and-privacy screen, passing the server's
 * privacy policy URL under the key URL.
 */
package com.alriza.vpn.presentation.main

import android.os.Bundle
import androidx.navigation.Navigation
import com.alriza.vpn.R

class PrivacyNavigation(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.navController.navigateUp()
        val bundle = Bundle()
        bundle.putString("URL", activity.viewModel.getStringServerSetting("PRIVACY_POLICY_URL"))
        Navigation.findNavController(activity, R.id.my_home_nav_host_fragment)
            .navigate(R.id.termsPrivacyFragment, bundle)
    }
}
