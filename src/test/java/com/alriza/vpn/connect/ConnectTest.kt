/*
 * Drives MainActivity's connect screen end to end. setUp launches the app through Host and waits
 * until the country name is filled. Each test then clicks the connect button, grants the VPN
 * request with Host.allowVpn, and advances the main looper so the connection can finish. Results
 * are read from the ConnectFragment binding (status, IP and location texts) and from the latest
 * dialog that ShadowDialog tracks. Settings are changed through main.viewModel before a click,
 * which steers the chosen profile, the parsed configuration and the rating prompt; the network
 * state is changed through the ConnectivityManager shadow.
 */
package com.alriza.vpn.connect

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alriza.vpn.Host
import com.alriza.vpn.R
import com.alriza.vpn.databinding.FragmentConnectBindingSw600dpImpl
import com.alriza.vpn.presentation.connect.ConnectFragment
import com.alriza.vpn.presentation.dialogs.BusyCountryDialog
import com.alriza.vpn.presentation.dialogs.DisconnectDialog
import com.alriza.vpn.presentation.dialogs.HelpUsDialog
import com.alriza.vpn.presentation.dialogs.RateUsDialog
import com.alriza.vpn.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    /**
     * main is replaced in the unreadable-configuration test, which starts MainActivity again;
     * fragment and status are getters, so they always read the current activity's screen.
     */
    private lateinit var main: MainActivity
    private val fragment
        get() = Host.screen(main) as ConnectFragment
    private val status get() = fragment.binding.statusTextView.text.toString()

    @Before
    fun setUp() {
        main = Host.launch()
        // The country is shown once the profiles are built and saved.
        Host.pump { fragment.binding.countryName.text.isNotEmpty() }
    }

    /**
     * Once connected, the location text names the country of the connected IP rather than the
     * chosen "Free Servers" entry. Disconnecting goes through DisconnectDialog and puts the button
     * text back to connect.
     */
    @Test
    fun connectsToTheChosenCountryThenDisconnects() {
        assertEquals("Free Servers", fragment.binding.countryName.text.toString())
        assertEquals(main.getString(R.string.i2vpn_not_connected), status)

        fragment.binding.connectIcon.performClick()
        // The short pump lets the click's work run, so the status already reads connecting before
        // the VPN request is answered.
        Host.pump(200)
        assertEquals(main.getString(R.string.i2vpn_connecting), status)
        allowVpnAndWait()
        assertEquals(main.getString(R.string.i2vpn_connected), status)
        assertEquals("198.51.100.20", fragment.binding.ipValueTv.text.toString())
        // That IP also serves Germany (data.json): the real country is shown for "Free Servers".
        assertEquals("Germany", fragment.binding.locationName.text.toString())

        disconnect()
        assertEquals(main.getString(R.string.i2vpn_not_connected), status)
        assertEquals(main.getString(R.string.connect), fragment.binding.connectIcon.text.toString())
    }

    /**
     * The sw600dp qualifier makes the wide-screen binding inflate, and that binding has an ad
     * frame. Picking Japan from the list selects it, but a BusyCountryDialog appears instead of a
     * connection.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    fun wideScreenLayoutAndACountryWithoutServersShowsTheBusyDialog() {
        assertTrue(fragment.binding is FragmentConnectBindingSw600dpImpl)
        assertNotNull(fragment.binding.adFrame)

        fragment.binding.countryContainer.performClick()
        // The list fills after the click, so the wait runs until the RecyclerView has rows. Elvis
        // binds tighter than the comparison, so a list not yet in the hierarchy counts as 0 rows
        // and the wait goes on.
        Host.pump { main.findViewById<RecyclerView>(R.id.countries_recycler_view)?.childCount ?: 0 > 0 }
        val list = main.findViewById<RecyclerView>(R.id.countries_recycler_view)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Japan" in Host.texts(it) }.performClick()
        Host.pump { ShadowDialog.getLatestDialog() is BusyCountryDialog }
        assertEquals("Japan", fragment.binding.countryName.text.toString())
        assertTrue(ShadowDialog.getLatestDialog() is BusyCountryDialog)
        assertEquals(main.getString(R.string.i2vpn_not_connected), status)
    }

    @Test
    fun connectionTypeSettingPicksTheProfile() {
        // The server's PROTOCOL is udp (the Auto default follows it); the local setting overrides it.
        main.viewModel.updateLocalSetting("CONNECTION_TYPE", "tcp")
        fragment.binding.connectIcon.performClick()
        Host.pump(200)
        allowVpnAndWait()
        assertEquals(main.getString(R.string.i2vpn_connected), status)
        // Only the first connection entry of the selected profile is checked for the protocol.
        assertEquals("tcp", fragment.mSelectedProfile!!.mConnections[0].mProto)
    }

    /**
     * The server configuration gets a <ca> block that is never closed, so parsing it fails. After
     * a restart the screen still reaches its country, but a click selects no profile and the
     * status stays not connected.
     */
    @Test
    fun unreadableClientConfigurationBuildsNoProfileAndStaysDisconnected() {
        main.viewModel.updateServerSetting("CLIENT_CONFIGURATIONS", "client\n<ca>\n")  // block never closed
        // Host.start returns the new activity. main must be replaced, or fragment would keep
        // reading the old screen.
        main = Host.start(Intent(main, MainActivity::class.java)) as MainActivity
        // The other profiles are still saved, and the screen goes on to its country.
        assertTrue(Host.pump { fragment.binding.countryName.text.isNotEmpty() })
        fragment.binding.connectIcon.performClick()
        allowVpnAndWait()
        assertNull(fragment.mSelectedProfile)
        assertEquals(main.getString(R.string.i2vpn_not_connected), status)
    }

    @Test
    fun noNetworkShowsTheSnackbarAndStaysDisconnected() {
        val cm = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info makes the app see no connection, so the click shows the
        // please-check-your-connection snackbar and never connects.
        shadowOf(cm).setActiveNetworkInfo(null)
        fragment.binding.connectIcon.performClick()
        Host.pump(200)
        allowVpnAndWait()
        assertTrue(main.getString(R.string.please_check_your_connection) in allTexts(main.window.decorView))
        assertEquals(main.getString(R.string.i2vpn_not_connected), status)
    }

    /**
     * Traces the prompt rule step by step. The first session asks with HelpUsDialog, and "no"
     * opens the feedback screen. A session within three days does not ask. A LAST_RATE four days
     * old asks again. Rating through RateUsDialog opens the store page, and after that even a
     * four-day-old LAST_RATE brings no prompt.
     */
    @Test
    fun ratingPromptAfterASessionAtMostEveryThreeDaysUntilRated() {
        session()
        val help = ShadowDialog.getLatestDialog() as HelpUsDialog
        help.binding.noBtn.performClick()
        Host.pump(300)
        assertEquals(R.id.feedBackFragment, main.navController.currentDestination?.id)
        // Back returns from feedback to the connect screen, so the next session's clicks reach the
        // connect button.
        main.onBackPressedDispatcher.onBackPressed()
        Host.pump(300)

        // Later sessions (now through the rewarded ad) do not ask again within 3 days.
        session()
        assertFalse(ShadowDialog.getLatestDialog() is HelpUsDialog)

        // LAST_RATE holds a time in milliseconds. Now minus four days is older than the three-day
        // gap, so the next session may ask again.
        main.viewModel.updateLocalSetting("LAST_RATE", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
        session()
        (ShadowDialog.getLatestDialog() as HelpUsDialog).binding.yesBtn.performClick()
        (ShadowDialog.getLatestDialog() as RateUsDialog).binding.rateUsDialogRateBtn.performClick()
        assertEquals("market://details?id=com.alriza.vpn", shadowOf(main).nextStartedActivity.data.toString())

        // Rated: never asked again.
        main.viewModel.updateLocalSetting("LAST_RATE", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
        session()
        assertFalse(ShadowDialog.getLatestDialog() is HelpUsDialog)
    }

    /** The user allows the VPN request; then the engine stand-in's connect delay passes. */
    private fun allowVpnAndWait() {
        Host.allowVpn(main)
        Host.pump(200)
        // This moves the main looper's clock one second, so posts delayed up to that point run;
        // the pumps around it let the work before and after it settle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Host.pump(200)
    }

    private fun disconnect() {
        fragment.binding.connectIcon.performClick()
        Host.pump(200)
        (ShadowDialog.getLatestDialog() as DisconnectDialog).binding.disDialogYesBtn.performClick()
        Host.pump(200)
    }

    /**
     * One connect-and-disconnect cycle, with connected asserted in between. Whatever dialog
     * follows the disconnect is what the rating test then reads from ShadowDialog.getLatestDialog.
     */
    private fun session() {
        fragment.binding.connectIcon.performClick()
        Host.pump(200)
        allowVpnAndWait()
        assertEquals(main.getString(R.string.i2vpn_connected), status)
        disconnect()
    }

    /** Texts under [view], shown or not (a snackbar is still sliding in). */
    private fun allTexts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
