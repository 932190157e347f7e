/*
 * Boots process-wide services when the app process starts: Dagger injection, process lifecycle
 * tracking, an OpenVPN status listener, AdMob with interstitial and rewarded ads created up front,
 * Firebase topic subscriptions and NewRelic. The companion object holds mutable flags shared
 * across the app. `instance` is assigned only in onCreate, so applicationContext() must not be
 * called before then. Whole-app foreground and background transitions update isAppInBackground,
 * and each return to the foreground sends a "status" broadcast.
 */
package com.alriza.vpn

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.newrelic.agent.android.NewRelic
import com.alriza.vpn.di.component.DaggerAppComponent
import com.alriza.vpn.di.module.AppModule
import com.alriza.vpn.model.UserManager
import com.alriza.vpn.utils.AdManager

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNStatusService
import de.blinkt.openvpn.core.StatusListener
import de.blinkt.openvpn.core.VpnStatus

import javax.inject.Inject

class AlriZa : Application(), HasAndroidInjector, LifecycleObserver, VpnStatus.StateListener {

    companion object {
        @JvmField
        var CONNECTED_STATE = ""
        @JvmField
        var DISCONNECTED_STATE = ""
        @JvmField
        var isAppInBackground = true
        @JvmField
        var isConnectedAtLeastOnce = false
        @JvmField
        var isCountrySelected = false
        /**
         * Evaluates to 120.
         */
        @JvmField
        var session_timeout = (2 * 60).toLong()

        @JvmStatic
        lateinit var instance: AlriZa

        @JvmStatic
        fun applicationContext(): Context {
            return instance.applicationContext
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var userManager: UserManager

    lateinit var mStatus: StatusListener

    var isPremiumUser = false
    var isGuestUser = false

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate() {
        // Runs before super.onCreate so light mode is the default before any activity is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate()
        FirebaseApp.initializeApp(this)
        val component = DaggerAppComponent.builder()
            .appModule(AppModule())
            .application(this)
            .build()
        // Fills androidInjector, adManager and userManager
        component.inject(this)


        instance = this
        // ProcessLifecycleOwner reports the whole app rather than single activities, so the pause
        // and resume handlers below fire only when the app as a whole leaves or returns.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        mStatus = StatusListener()
        mStatus.init(applicationContext)

        //init WebView in another process
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, which is why this block is
            // gated.
            val processName = getProcessName()
            // WebView cannot share a data directory across processes, so every process other than
            // the main package process gets its own suffix.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Init AdMob
        MobileAds.initialize(this)

        // Relies on component.inject above having filled adManager.
        adManager.createInterstitialAd(this)
        adManager.createRewardedAd(this)

        // Subscribe to all device notifications
        FirebaseMessaging.getInstance().subscribeToTopic("all")

        // Subscribe to android specific notifications
        FirebaseMessaging.getInstance().subscribeToTopic("android")
        VpnStatus.addStateListener(this)
        NewRelic.withApplicationToken(
            "YOUR_NEWRELIC_APP_TOKEN"
        ).start(this)
    }

    override fun updateState(
        state: String,
        logmessage: String,
        localizedResId: Int,
        level: ConnectionStatus,
        intent: Intent
    ) {

    }

    override fun setConnectedVPN(uuid: String) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackgrounded() {
        //App in background
        isAppInBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppForegrounded() {
        // App in foreground
        isAppInBackground = false
        // Sent with action "status" and an extra also keyed "status", so only receivers registered
        // for that action see it.
        sendBroadcast(Intent("status").putExtra("status", "de.blinkt.openvpn.RESUME_VPN"))
    }

}
