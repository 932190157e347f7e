package com.alriza.vpn.presentation.connect

/**
 * A runnable that triggers the launch of the VPN for the specified [ConnectFragment].
 *
 * This class implements the [Runnable] interface and, when executed, will call the
 * [launchVPN] method on the provided [ConnectFragment].
 *
 * @property fragment The [ConnectFragment] on which the VPN will be launched.
 */
class LaunchVpnRunnable(private val fragment: ConnectFragment) : Runnable {

    /**
     * Runs launchVPN on whichever thread executes this Runnable.
     */
    override fun run() {
        fragment.launchVPN()
    }
}
