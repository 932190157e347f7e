/*
 * Tests the work SplashActivity does before MainActivity opens. It signs up a guest or reuses the
 * stored one, starts over when the server does not know the token, reports an unreachable server,
 * and blocks an outdated app. setUp resets the static Const.BASE_URL to the first URL because
 * other tests move it. Accounts are counted, and tokens cleared, by reading private maps of
 * BackendServer through reflection. nextScreen and dialog wait for the splash's outcome.
 */
package com.alriza.vpn.presentation.splash

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.alriza.vpn.AlriZa
import com.alriza.vpn.BuildConfig
import com.alriza.vpn.Host
import com.alriza.vpn.R
import com.alriza.vpn.presentation.main.MainActivity
import com.alriza.vpn.utils.Const
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as AlriZa

    @Before
    fun setUp() {
        Const.BASE_URL = BuildConfig.URL_ARRAY[0]
        Host.registerServices()
    }

    @Test
    fun firstStartSignsUpAGuestAndSecondStartReusesIt() {
        val guests = guests()
        val main = Host.launch()
        // One launch adds exactly one account.
        assertEquals(guests + 1, guests())
        val email = app.userManager.currentUser.email
        assertTrue(email.isNotEmpty())
        assertEquals(R.id.connectFragment, main.navController.currentDestination?.id)
        assertTrue("Free Servers" in Host.texts(main.window.decorView))
        assertEquals("udp", main.viewModel.getStringServerSetting("PROTOCOL"))

        // German is stored before the second splash starts, so its resources use that locale. That
        // start goes straight to MainActivity, adds no account and keeps the same email.
        main.viewModel.updateLocalSetting("CURRENT_LANG", "de")
        val splash = splash()
        assertEquals("de", splash.resources.configuration.locales[0].language)
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
        assertEquals(guests + 1, guests())
        assertEquals(email, app.userManager.currentUser.email)
    }

    @Test
    fun unknownTokenClearsTheDatabaseAndStartsAgain() {
        Host.launch()
        val email = app.userManager.currentUser.email
        Host.stopBackend()
        Host.backend()  // restarted: it knows neither the stored token nor the account
        assertEquals(MainActivity::class.java.name, nextScreen(splash()))
        // The app clears its data and signs up a new guest, so the new server holds one account
        // and the email differs.
        assertEquals(1, guests())
        assertNotEquals(email, app.userManager.currentUser.email)
    }

    @Test
    fun tokenRefusedForAppDataLogsInAgainAndLoadsAppDataOnce() {
        Host.launch()
        backendField("tokens").clear()  // the stored token is still unexpired on the app's side
        val splash = splash()
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
        Host.pump(1000)
        // A list equal to its distinct copy has no entry added twice, so the app data was not
        // loaded again on top of the first load.
        assertTrue(splash.viewModel.skuList.isNotEmpty())
        assertEquals(splash.viewModel.skuList.distinct(), splash.viewModel.skuList)
    }

    @Test
    fun unreachableBackendShowsInternetErrorAndRetryGoesOn() {
        Host.stopBackend()
        val splash = splash()
        val dialog = dialog()
        assertEquals(splash.getString(R.string.check_connection), message(dialog))
        // The failure does not move BASE_URL to the next URL. Once the server is back, retry leads
        // on to MainActivity.
        assertEquals(BuildConfig.URL_ARRAY[0], Const.BASE_URL)
        Host.backend()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
    }

    @Test
    fun serverMinimumVersionAboveTheAppsShowsUpdateDialog() {
        Host.backend()
        // The system property sets the server's minimum version. With 3.1.0 the splash shows the
        // update dialog and starts no activity. finally clears the property so other tests see the
        // default again.
        System.setProperty("backend.minVersion", "3.1.0")
        try {
            val splash = splash()
            assertEquals(splash.getString(R.string.out_of_data_body), message(dialog()))
            assertNull(shadowOf(splash).peekNextStartedActivity())
        } finally {
            System.clearProperty("backend.minVersion")
        }
    }

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** The class of the activity the splash starts once its work is done. */
    private fun nextScreen(splash: SplashActivity): String? {
        // The wait's result is ignored: if nothing started, this returns null and the caller's
        // assertEquals fails.
        Host.pump { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    private fun dialog(): AlertDialog {
        check(Host.pump { ShadowDialog.getLatestDialog()?.isShowing == true }) { "no dialog" }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)?.text.toString()

    /** The accounts the backend stand-in holds. */
    private fun guests(): Int = backendField("accounts").size

    /**
     * The named private field of the current BackendServer is read as a map, which lets tests
     * count or clear its entries.
     */
    private fun backendField(name: String) =
        BackendServer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(Host.backend()) as MutableMap<*, *>
}
