/*
 * Drives the real start-up path against the local backend: the splash activity, then the main
 * activity it starts. The tests connect the VPN, then check what the session service, the VPN
 * status listeners and the push service do while the app is in the background or coming back. The
 * process lifecycle owner and VpnStatus keep static state across tests in one sandbox, so each
 * test first resets them by reflection and registers the app object again. A system property read
 * by the backend sets the session timeout and is cleared after each test. Helpers keep the
 * activity controllers so tests can pause, stop and resume the main activity.
 */
package com.alriza.vpn.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.alriza.vpn.AlriZa
import com.alriza.vpn.Host
import com.alriza.vpn.R
import com.alriza.vpn.presentation.connect.ConnectFragment
import com.alriza.vpn.presentation.main.MainActivity
import com.alriza.vpn.presentation.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The session service, push messages and the app's start-up parts, as the app joins them: started from
 * SplashActivity, connected on the connect screen, sent to the background and back.
 */
@RunWith(RobolectricTestRunner::class)
class SessionServiceTest {
    /**
     * A getter, so each use reads the application of the current test's sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetHost() {
        // Static state kept by the sandbox between tests: the process lifecycle and the VPN status bus.
        val owner = ProcessLifecycleOwner.get()
        // Puts the owner back to its unstarted state: counters at zero, pause and stop marked as
        // already sent, and a fresh registry with no observers. A field not found under these
        // names is left as it was.
        for (f in ProcessLifecycleOwner::class.java.declaredFields) {
            f.isAccessible = true
            when (f.name) {
                "mStartedCounter", "mResumedCounter" -> f.setInt(owner, 0)
                "mPauseSent", "mStopSent" -> f.setBoolean(owner, true)
                "mRegistry" -> f.set(owner, LifecycleRegistry(owner))
            }
        }
        // The fresh registry has no observers, so the app object is added again; without it,
        // background and foreground changes would not reach it.
        owner.lifecycle.addObserver(AlriZa.instance)
        // Clearing the listeners first means the not-connected reset below reaches no service left
        // from an earlier test, and the app object is added only after it.
        listeners().clear()
        VpnStatus.updateStateString("NOPROCESS", "", R.string.i2vpn_not_connected, ConnectionStatus.LEVEL_NOTCONNECTED)
        VpnStatus.addStateListener(AlriZa.instance)
        // These static flags outlive a test, so they are set back to their start values here.
        AlriZa.isAppInBackground = true
        AlriZa.isConnectedAtLeastOnce = false
        // What the system does before Application.onCreate from the manifest's provider (Robolectric does not).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    @After
    fun clearTimeout() {
        // Removes the override, so later tests get the session timeout from the data file or the
        // environment again.
        System.clearProperty("backend.sessionTimeout")
    }

    @Test
    fun sessionLimitStopsTheVpnAndNotifiesInTheBackground() {
        System.setProperty("backend.sessionTimeout", "0") // one minute of countdown
        val main = launch()
        val connect = connect(main.get())
        background(main)

        // Moves the main looper's clock two minutes, past the one-minute countdown, while the app
        // is in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))

        assertEquals(app.getString(R.string.i2vpn_not_connected), connect.binding.statusTextView.text.toString())
        assertTrue(text(lastNotification()).startsWith(app.getString(R.string.reached_limit)))
    }

    @Test
    fun destroyedServiceNeitherEndsTheSessionNorListens() {
        System.setProperty("backend.sessionTimeout", "0") // one minute of countdown
        val main = launch()
        val connect = connect(main.get())
        background(main)
        // single() also fails the test unless exactly one such service is registered as a VPN
        // state listener after going to the background.
        val service = listeners().filterIsInstance<DisconnectNotificationService>().single()

        // After onDestroy, the same two minutes must neither end the session nor post a
        // notification, and the service must be gone from the listeners.
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))

        assertFalse(service in listeners())
        assertEquals(app.getString(R.string.i2vpn_connected), connect.binding.statusTextView.text.toString())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun dropInTheBackgroundNotifies() {
        val main = launch()
        connect(main.get())
        background(main)

        // Sends a not-connected state to every registered listener while the app is in the
        // background, as a dropped connection would.
        VpnStatus.updateStateString("NOPROCESS", "", R.string.i2vpn_not_connected, ConnectionStatus.LEVEL_NOTCONNECTED)

        // The expected text is the app name followed directly by the tap-to-reconnect string, with
        // no separator.
        assertEquals(app.getString(R.string.app_name) + app.getString(R.string.disconnected_tap_to_reconnect),
            text(lastNotification()))
    }

    @Test
    fun pushMessageBecomesANotification() {
        launch()
        // The service is built through Robolectric and its handler is called directly with a
        // message carrying only title and message data.
        Robolectric.buildService(FireBaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("title" to "New servers", "message" to "Japan is open"), null))

        val n = lastNotification()
        assertEquals("New servers", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Japan is open", text(n))
    }

    @Test
    fun startUpPreloadsAdsAndBroadcastsOnReturnToForeground() {
        val main = launch()
        // Launching alone must leave an interstitial and a rewarded ad loaded; the test requests
        // no ad itself.
        assertNotNull(AlriZa.instance.adManager.interstitialAd)
        assertTrue(AlriZa.instance.adManager.isRewardAdLoaded)
        background(main)
        assertTrue(AlriZa.isAppInBackground)
        // Clears the broadcasts sent so far, so the single() below sees only those sent on the
        // return to the foreground.
        shadowOf(app).clearBroadcastIntents()

        // Starting and resuming the same main activity is the return to the foreground.
        main.start().resume()

        assertFalse(AlriZa.isAppInBackground)
        // single() fails if no broadcast, or more than one, has the action status.
        val sent = shadowOf(app).broadcastIntents.single { it.action == "status" }
        assertEquals("de.blinkt.openvpn.RESUME_VPN", sent.getStringExtra("status"))
    }

    /** Host.launch, keeping the controllers to move the activities' lifecycles; the finished splash is destroyed. */
    private fun launch(): ActivityController<MainActivity> {
        Host.backend()
        Host.registerServices()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Host.pump with a condition returns whether the condition came true, so check stops the
        // test with a message when the splash never started the next activity.
        check(Host.pump { shadowOf(splash.get()).peekNextStartedActivity() != null }) { "splash did not finish" }
        // The main activity is built from the very intent the splash started, so it gets whatever
        // the splash put in it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        // Destroying the splash leaves the main activity as the only started one; otherwise the
        // process lifecycle would still count the splash, and pausing the main activity would not
        // reach the background.
        splash.pause().stop().destroy()
        Host.pump(300)
        return main
    }

    /** Taps connect, gives the VPN consent and waits (moving the clock) for the connected state. */
    private fun connect(main: MainActivity): ConnectFragment {
        val fragment = Host.screen(main) as ConnectFragment
        fragment.binding.connectIcon.performClick()
        Host.allowVpn(main)
        check(Host.pump {
            // Each poll moves the main looper 100 ms, so timed steps of connecting run until the
            // connect icon reads connected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            fragment.binding.connectIcon.text.toString() == main.getString(R.string.connected)
        }) { "not connected" }
        return fragment
    }

    private fun listeners() =
        VpnStatus::class.java.getDeclaredField("stateListeners").apply { isAccessible = true }.get(null) as MutableList<*>

    private fun background(main: ActivityController<MainActivity>) {
        // Pausing and stopping leaves no activity started, which is what moves the process
        // lifecycle to the background.
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the process pause comes 700 ms later
    }

    private fun lastNotification(): Notification {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // last() throws when no notification was posted, which fails the calling test.
        return shadowOf(manager).allNotifications.last()
    }

    /**
     * EXTRA_TEXT holds what the notification builder was given as content text.
     */
    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
}
