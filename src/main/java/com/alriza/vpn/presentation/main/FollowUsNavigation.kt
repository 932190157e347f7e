/*
 * Runnable that navigates up once, then opens the follow-us screen from the home navigation host.
 */
package com.alriza.vpn.presentation.main

import androidx.navigation.Navigation
import com.alriza.vpn.R

class FollowUsNavigation(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.navController.navigateUp()
        Navigation.findNavController(activity, R.id.my_home_nav_host_fragment)
            .navigate(R.id.followUsFragment)
    }
}
