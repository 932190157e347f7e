/*
 * Tests the countries list. After launch it rewrites Japan's flag name in the app's SQLite
 * database, opens the list from the connect screen, and reads each row's name, flag and signal
 * icon. drawableName maps an ImageView's drawable back to its resource entry name, or to null when
 * the view is not visible. A premium row then shows a coming-soon dialog and stays on the list. A
 * free row navigates to the connect screen with that country's id as an argument and connects.
 */
package com.alriza.vpn.screens

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alriza.vpn.Host
import com.alriza.vpn.R
import com.alriza.vpn.presentation.countries.CountriesFragment
import com.alriza.vpn.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountriesTest {

    private fun current(main: MainActivity) = Host.screen(main)

    /**
     * createdFromResId is the resource the drawable was loaded from, so the name comes from the
     * resource table rather than from the image.
     */
    private fun drawableName(main: MainActivity, view: ImageView): String? =
        if (view.visibility != View.VISIBLE) null
        else main.resources.getResourceEntryName(shadowOf(view.drawable).createdFromResId)

    @Test
    fun listInCodeOrderPremiumSaysComingSoonAndFreeConnectsToIt() {
        val main = Host.launch()
        // A country whose flag has no drawable gets the generic one.
        SQLiteDatabase.openDatabase(main.getDatabasePath("I2VPN_DB").path, null,
            SQLiteDatabase.OPEN_READWRITE or SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING).use {
            // Japan now names a flag with no drawable, so its row is expected to show
            // best_servers.
            it.execSQL("UPDATE Country SET imageName = ? WHERE name = ?", arrayOf("no_such_flag", "Japan"))
        }
        main.findViewById<View>(R.id.country_container)!!.performClick()
        Host.pump(300)

        val list = (current(main) as CountriesFragment).binding.countriesRecyclerView
        val rows = (0 until list.childCount).map { list.getChildAt(it)!! }
        fun row(name: String) = rows.first { it.findViewById<TextView>(R.id.country_name)!!.text == name }
        // Rows are compared in the order they appear, so this checks the list's ordering as well
        // as its content.
        assertEquals(listOf("Free Servers", "United States", "Germany", "Netherlands", "Japan"),
            rows.map { it.findViewById<TextView>(R.id.country_name)!!.text.toString() })
        assertEquals(listOf("free_servers", "us_img", "de_img", "nl_img", "best_servers"),
            rows.map { drawableName(main, it.findViewById(R.id.country_flag)!!) })
        // A null entry means that row's signal icon is not visible, as for the United States row
        // here.
        assertEquals(listOf("ic_signal_strong", null, "ic_signal_strong", "ic_signal_accepted", "ic_signal_week"),
            rows.map { drawableName(main, it.findViewById(R.id.signal_icon)!!) })
        assertEquals(View.VISIBLE, row("United States").findViewById<View>(R.id.tvComingSoon)!!.visibility)

        row("United States").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(Host.texts(dialog.window!!.decorView).contains(main.getString(R.string.coming_soon_txt)))
        dialog.dismiss()
        assertEquals(R.id.countriesFragment, main.navController.currentDestination!!.id)

        row("Germany").performClick()
        Host.pump(300)
        assertEquals(R.id.connectFragment, main.navController.currentDestination!!.id)
        // The connect screen receives the chosen country's id as a string argument.
        assertEquals("4", current(main).arguments!!.getString("COUNTRY_ID"))
        Host.allowVpn(main)
        Host.pump(200)
        // Moving the clock one second lets the delayed connect finish before the status is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(Host.pump { Host.texts(main.window.decorView).contains(main.getString(R.string.i2vpn_connected)) })
        assertTrue(Host.texts(main.window.decorView).contains("Germany"))
    }
}
