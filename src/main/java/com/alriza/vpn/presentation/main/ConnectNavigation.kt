/*
 * Runnable that opens the connect screen from the home navigation host, without navigating up
 * first.
 */
package com.alriza.vpn.presentation.main

import androidx.navigation.Navigation
import com.alriza.vpn.R

class ConnectNavigation(private val activity: MainActivity) : Runnable {
    override fun run() {
        Navigation.findNavController(activity, R.id.my_home_nav_host_fragment)
            .navigate(R.id.connectFragment)
   }
}
