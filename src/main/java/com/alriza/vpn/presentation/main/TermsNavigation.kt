/*
 * Runnable that navigates up, then opens the same terms-and-privacy screen as the privacy
 * runnable, passing the server's terms of use URL under URL.
 */
package com.alriza.vpn.presentation.main

import android.os.Bundle
import androidx.navigation.Navigation
import com.alriza.vpn.R

class TermsNavigation(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.navController.navigateUp()
        val bundle = Bundle()
        bundle.putString("URL", activity.viewModel.getStringServerSetting("TERMS_OF_USE_URL"))
        Navigation.findNavController(activity, R.id.my_home_nav_host_fragment)
            .navigate(R.id.termsPrivacyFragment, bundle)
    }
}
