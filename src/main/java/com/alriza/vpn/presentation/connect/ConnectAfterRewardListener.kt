package com.alriza.vpn.presentation.connect

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Listener for rewarded ad completion events.
 * After receiving a reward, this listener triggers a connection attempt
 * by invoking the `connect()` method on the specified [ConnectFragment].
 *
 * @property fragment The [ConnectFragment] that will handle the reward event.
 */
class ConnectAfterRewardListener(private val fragment: ConnectFragment) : OnUserEarnedRewardListener {
    /**
     * Connection starts only once a reward is earned; closing the ad early never connects.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        fragment.connect()
    }
}
