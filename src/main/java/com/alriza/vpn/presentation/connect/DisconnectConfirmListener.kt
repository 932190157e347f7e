package com.alriza.vpn.presentation.connect

import android.os.RemoteException
import android.view.View
import android.view.View.OnClickListener
import com.alriza.vpn.presentation.dialogs.DisconnectDialog
import de.blinkt.openvpn.core.VpnStatus

/**
 * OnClickListener implementation for handling disconnect confirmation.
 *
 * This class is responsible for handling the click event on the disconnect confirmation button
 * in the DisconnectDialog. It manages the disconnection process and handles the display of
 * interstitial ads for non-premium users.
 *
 * @param fragment ConnectFragment instance where this listener is used. It is used to access VPN service and
 *                  ad management functionality.
 * @param dialog DisconnectDialog instance associated with this listener. This dialog is dismissed
 *               once the disconnection action is confirmed.
 *
 * @property fragment ConnectFragment used for managing the VPN connection and ad display.
 * @property dialog DisconnectDialog instance that is dismissed upon confirmation.
 */
class DisconnectConfirmListener(
    private val fragment: ConnectFragment, private val dialog: DisconnectDialog
) : OnClickListener {

    override fun onClick(view: View?) {
        // Ads are only considered while a service is set: non-premium users see any loaded
        // interstitial.
        if (fragment.mService != null) {
            fragment.isConnectBtnPressed = true
            if (!fragment.userManager.currentUser.isPremium) {
                fragment.adManager.interstitialAd?.let {
                    it.show(fragment.requireActivity())
                }
                // A fresh interstitial is requested whether or not one was shown.
                fragment.adManager.createInterstitialAd(fragment.requireActivity())
            }
        }
        // Runs regardless of the check above; a null mService makes this a no-op.
        try {
            fragment.mService?.stopVPN(false)
        } catch (e: RemoteException) {
            VpnStatus.logException(e)
        }
        // The dialog is dismissed even when stopVPN threw.
        dialog.dismiss()
    }
}
