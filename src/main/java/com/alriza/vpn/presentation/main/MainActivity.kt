/*
 * Hosts the app's navigation, drawer and banner ad. onCreate injects members, inflates the layout,
 * wires the nav host and drawer listeners, adds and loads a banner, requests the messaging token,
 * registers a receiver for "status" broadcasts and starts the disconnect notification service;
 * onDestroy unregisters that receiver. A resume status posts a runnable to the main-looper handler
 * instead of acting inside onReceive.
 */
package com.alriza.vpn.presentation.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.alriza.vpn.R
import com.alriza.vpn.databinding.ActivityMainBinding
import com.alriza.vpn.presentation.base.BaseActivity
import com.alriza.vpn.services.DisconnectNotificationService
import com.alriza.vpn.utils.AdManager
import dagger.android.AndroidInjection

class MainActivity : BaseActivity() {

    lateinit var adManager: AdManager

    /**
     * Lazy, so the provider is built on first read rather than at construction, when
     * viewModelFactory may not yet be set.
     */
    val viewModel: MainViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java) }

    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    lateinit var adView: AdView
    var initialLayoutComplete = false
    val handler = Handler(Looper.getMainLooper())

    /**
     * True while the VPN session is paused; AlriZa's foreground broadcast resumes it.
     */
    var isPaused = false

    private val statusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a status extra equal to the resume action reaches the handler; any other value
            // or a missing extra is ignored.
            if (intent.getStringExtra("status") == "de.blinkt.openvpn.RESUME_VPN") {
                handler.post(ResumeToggleRunnable(this@MainActivity))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set before anything,
        // restored fragments included, can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        navController = (supportFragmentManager.findFragmentById(R.id.my_home_nav_host_fragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))
        binding.navView.setNavigationItemSelectedListener(NavigationItemListener(this))
        binding.menuBtn.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.copyIdBtn.setOnClickListener(CopyIdClickListener(this))

        adView = AdView(this)
        binding.bannerContainer.addView(adView)
        binding.bannerContainer.viewTreeObserver.addOnGlobalLayoutListener(BannerLayoutListener(this))
        adView.loadAd(adManager.buildBannerAd())

        @Suppress("UNCHECKED_CAST")
        (FirebaseMessaging.getInstance().token as Task<Any?>).addOnCompleteListener(TaskCompleteListener)
        val filter = IntentFilter("status")
        // From API 33 an export flag can be given; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out of this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(statusReceiver, filter)
        }
        startService(Intent(this, DisconnectNotificationService::class.java))
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(statusReceiver)
        super.onDestroy()
    }

    /**
     * Pauses (true) or resumes (false) the session, then tells the callback.
     */
    fun toggle(pause: Boolean, callback: ResumeCallback) {
        // The flag is set before the callback runs, so the callback sees the new state.
        isPaused = pause
        callback.onToggled(pause)
    }
}
