/*
 * Requests Google Mobile Ads for users who are not premium and keeps the loaded interstitial and
 * rewarded-interstitial ads in fields for callers to show. Each request adds the "npa"=1 network
 * extra when the user has turned off personalized ads, so banner, interstitial and rewarded loads
 * follow one rule. One shared full-screen callback is attached to each loaded interstitial, and
 * its dismissal clears the field and starts the next load. Loads are asynchronous, so the fields
 * fill only when the SDK calls back.
 */
package com.alriza.vpn.utils

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.alriza.vpn.AlriZa
import com.alriza.vpn.model.UserManager

class AdManager(val userManager: UserManager) {

    /**
     * Set on a successful rewarded load and not cleared on failure; isRewardAdLoaded holds the
     * latest load result.
     */
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
    var isRewardAdLoaded = false
    var interstitialAd: InterstitialAd? = null
    /**
     * Assigned once in init and shared by every interstitial loaded, so each one triggers a reload
     * on dismissal.
     */
    val fullScreenContentCallback: FullScreenContentCallback

    init {
        /*Test Ids*/
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(
                listOf(
                    "B3EEABB8EE11C2BE770B684D95219ECB",
                    "CEF684E65EFE5FFDAF4CFAC73FC8A209"
                )
            )
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // Cleared first so callers cannot show the dismissed ad again while the
                // replacement loads.
                interstitialAd = null
                createInterstitialAd(AlriZa.instance)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
            }
        }
    }

    /*Banner Ads*/
    fun buildBannerAd(): AdRequest {
        val builder = AdRequest.Builder()
        // The extra is added only when the flag is false; any other value leaves the request
        // personalized.
        if (userManager.currentUser.isAdPersonalized == false) {
            val extras = Bundle()
            extras.putString("npa", "1")
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        return builder.build()
    }

    /*Interstitial Ads*/
    fun createInterstitialAd(context: Context) {
        // Premium users get no request at all, so interstitialAd stays as it was for them.
        if (userManager.currentUser.isPremium == false) {
            val adRequest = AdRequest.Builder()
            if (userManager.currentUser.isAdPersonalized == false) {
                val extras = Bundle()
                extras.putString("npa", "1")
                adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }
            InterstitialAd.load(
                context,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest.build(),
                object : InterstitialAdLoadCallback() {
                    // No failure override exists, so a failed load leaves interstitialAd
                    // unchanged.
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        // Without this, dismissing the ad would not run the reload in
                        // fullScreenContentCallback.
                        interstitialAd!!.fullScreenContentCallback = fullScreenContentCallback
                    }
                })
        }
    }
    /*
    * Fetch Rewarded admob ads*/
    fun createRewardedAd(context: Context) {
        if (!userManager.currentUser.isPremium) {
            RewardedInterstitialAd.load(
                AlriZa.applicationContext(),
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                // The same request as the banner's, with the non-personalized flag when opted out.
                buildBannerAd(),
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        // Only the flag is reset; rewardedInterstitialAd still holds any earlier
                        // ad.
                        isRewardAdLoaded = false
                    }

                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        super.onAdLoaded(ad)
                        isRewardAdLoaded = true
                        rewardedInterstitialAd = ad
                    }
                })
        }
    }
}
