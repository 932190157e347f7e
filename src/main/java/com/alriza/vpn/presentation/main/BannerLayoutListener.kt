package com.alriza.vpn.presentation.main

import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import com.google.android.gms.ads.AdSize
import com.alriza.vpn.R

class BannerLayoutListener(private val activity: MainActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Global layout fires many times; this flag keeps the ad setup to the first pass.
        if (!activity.initialLayoutComplete) {
            activity.initialLayoutComplete = true

            // Set the ad unit ID for the banner.
            activity.adView.adUnitId = activity.resources.getString(R.string.ADMOB_AD_UNIT_ID_BANNER)
            // Determine the screen width (less decorations) to use for the ad width.
            // If the ad hasn't been laid out, default to the full screen width.
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = activity.binding.bannerContainer.width.toFloat()
            // The container width is 0 before it is laid out, so fall back to the screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // Converts pixels to dp, e.g. 1080 px at density 3.0 gives a 360 dp ad width.
            val adWidth = (adWidthPixels / density).toInt()

            // The anchored adaptive size is the one applied to the view.
            val adaptiveAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            activity.adView.setAdSize(adaptiveAdSize)
        }
    }
}
