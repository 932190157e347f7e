/*
 * Changes the always-on switch and two spinners on the settings screen and checks that the changes
 * hold after the app restarts. Each spinner change finishes the main activity, and the test
 * follows the restart through the splash to a new main activity, then opens settings again there.
 * The last checks read the kept values and the new activity's locale.
 */
package com.alriza.vpn.settings

import android.widget.Spinner
import com.alriza.vpn.Host
import com.alriza.vpn.R
import com.alriza.vpn.presentation.main.MainActivity
import com.alriza.vpn.presentation.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun realSpinnerOff() {
        // pick sets this JVM-wide property, so it is removed after each test to keep it from
        // reaching other tests.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    @Test
    fun switchAndSpinnersAreStoredAndAppliedAfterTheRestart() {
        var main = Host.launch()
        var settings = openSettings(main)
        // One click toggles the switch; since it is expected unchecked after the restarts, it
        // starts checked.
        settings.binding.alwaysOnSwitch.performClick()
        main = pick(main, settings.binding.connectionTypeSpinner, 2) // TCP
        // Each pick returns a new main activity, so settings is opened again on it before the next
        // change.
        settings = openSettings(main)
        main = pick(main, settings.binding.languagueSpinner, 2) // Deutsch
        settings = openSettings(main)

        assertFalse(settings.binding.alwaysOnSwitch.isChecked)
        assertEquals("TCP", settings.binding.connectionTypeSpinner.selectedItem)
        assertEquals("Deutsch", settings.binding.languagueSpinner.selectedItem)
        // Picking Deutsch must also apply the de locale to the restarted activity's resources.
        assertEquals("de", main.resources.configuration.locales[0].language)
    }

    private fun openSettings(main: MainActivity) = Host.pick(main, R.id.nav_settings) as SettingsFragment

    /** Picks [pos] as a user would (the spinner reports its real selected view) and follows the restart. */
    private fun pick(main: MainActivity, spinner: Spinner, pos: Int): MainActivity {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        spinner.setSelection(pos)
        Host.pump(300)
        // A selection that changes a setting finishes the activity; if it did not, no restart
        // followed and the test stops here.
        check(main.isFinishing) { "no restart" }
        // The activity the finishing main activity started is the splash, which in turn starts the
        // new main activity.
        val splash = Host.start(shadowOf(main).nextStartedActivity)
        check(Host.pump { shadowOf(splash).peekNextStartedActivity() != null }) { "splash did not finish" }
        return Host.start(shadowOf(splash).nextStartedActivity) as MainActivity
    }
}
