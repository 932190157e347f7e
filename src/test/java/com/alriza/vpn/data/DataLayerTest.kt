/*
 * Checks the data layer behind the view models. graph() builds the Dagger component and injects
 * the application. The tests take view models either from a created SplashActivity or from the
 * component's baseViewModelProvider. They cover four things: the screen's view model shares the
 * component's user manager; a local setting survives closing the database and building a new
 * graph; Const.BASE_URL rotates through BuildConfig.URL_ARRAY; and both Utility.isNeedUpdate
 * version comparison and setting defaults behave as expected.
 */
package com.alriza.vpn.data

import com.alriza.vpn.AlriZa
import com.alriza.vpn.BuildConfig
import com.alriza.vpn.di.component.DaggerAppComponent
import com.alriza.vpn.di.module.AppModule
import com.alriza.vpn.presentation.splash.SplashActivity
import com.alriza.vpn.utils.Const
import com.alriza.vpn.utils.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app get() = RuntimeEnvironment.getApplication() as AlriZa

    /** The graph as AlriZa.onCreate builds it, handed to the application as a new process start would. */
    private fun graph() =
        DaggerAppComponent.builder().appModule(AppModule()).application(app).build().also { it.inject(app) }

    @Test
    fun graphInjectsScreenViewModelAndSettingSurvivesDatabaseReopen() {
        val first = graph()
        val model = Robolectric.buildActivity(SplashActivity::class.java).create().get().viewModel
        assertSame(first.provideUserManagerObjectProvider.get(), model.userManager)
        assertSame(app.userManager, model.userManager)
        model.updateLocalSetting("CONNECTION_TYPE", "TCP")
        // The database is closed before the second graph is built, so the later read uses a new
        // connection and must find the value in storage.
        first.provideDatabaseProvider.get().close()

        graph()
        val again = Robolectric.buildActivity(SplashActivity::class.java).create().get().viewModel
        assertNotSame(model, again)
        assertEquals("TCP", again.getStringLocalSetting("CONNECTION_TYPE", "Auto"))
    }

    @Test
    fun chooseNextUrlMovesToTheSecondUrlThenWrapsToTheFirst() {
        val model = graph().baseViewModelProvider.get()
        // BASE_URL is shared static state, so the start point is fixed first. From entry 0, one
        // call returns entry 1 and sets it. The next call returns "DONE" and puts BASE_URL back to
        // entry 0.
        Const.BASE_URL = BuildConfig.URL_ARRAY[0]
        assertEquals(BuildConfig.URL_ARRAY[1], model.chooseNextUrl())
        assertEquals(BuildConfig.URL_ARRAY[1], Const.BASE_URL)
        assertEquals("DONE", model.chooseNextUrl())
        assertEquals(BuildConfig.URL_ARRAY[0], Const.BASE_URL)
    }

    @Test
    fun isNeedUpdateComparesVersionPartsAsNumbers() {
        assertFalse(Utility.isNeedUpdate("3.0.64"))
        assertFalse(Utility.isNeedUpdate("3.0.9"))
        assertFalse(Utility.isNeedUpdate("2.99.99"))
        assertTrue(Utility.isNeedUpdate("3.0.100"))
        assertTrue(Utility.isNeedUpdate("3.1"))
        assertTrue(Utility.isNeedUpdate("3.0.64.1"))
    }

    @Test
    fun settingsGiveTheirDefaultsUntilWritten() {
        val model = graph().baseViewModelProvider.get()
        // the first read of an empty store keeps the default it returned
        assertEquals("auto", model.getStringLocalSetting("CURRENT_LANG", "auto"))
        assertEquals("auto", model.getStringLocalSetting("CURRENT_LANG", "de"))
        assertTrue(model.getBoolLocalSetting("ALWAYS_ON_CHECKED", true))
        assertEquals(-1L, model.getLongLocalSetting("LAST_RATE"))
        assertEquals("", model.getStringServerSetting("PRIVACY_POLICY_URL"))
        model.updateLocalSetting("ALWAYS_ON_CHECKED", false)
        assertFalse(model.getBoolLocalSetting("ALWAYS_ON_CHECKED", true))
        // Writing ALWAYS_ON_CHECKED leaves the default already kept for CURRENT_LANG unchanged.
        assertEquals("auto", model.getStringLocalSetting("CURRENT_LANG", "de"))
    }
}
