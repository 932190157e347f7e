/*
 * Tests the MainActivity shell around the screens: the drawer that moves between fragments, the
 * title or logo each destination shows, and the copy-ID button. pick() opens the drawer through
 * the menu button. It then draws frames while the main looper advances, so the slide animation
 * finishes, checks the drawer is open, and hands the item to Host.pick.
 */
package com.alriza.vpn.main

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import com.alriza.vpn.Host
import com.alriza.vpn.R
import com.alriza.vpn.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    /** Opens the drawer with the menu button and picks [item]; its navigation runs 200 ms later. */
    private fun pick(main: MainActivity, item: Int) {
        main.binding.menuBtn.performClick()
        // The drawer slides open as frames are drawn.
        val root = main.window.decorView
        // Drawing needs a bitmap the size of the decor view. Five 200 ms steps give the drawer one
        // second of frames to open.
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            root.draw(frame)
        }
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        Host.pick(main, item)
    }

    @Test
    fun drawerOpensSettingsWithItsTitleAndHomeBringsBackTheLogo() {
        val main = Host.launch()

        // Settings shows its title and hides the logo; going home hides the title and shows the
        // logo again.
        pick(main, R.id.nav_settings)
        assertEquals(R.id.settingsFragment, main.navController.currentDestination!!.id)
        assertEquals("Settings", main.binding.title.text.toString())
        assertEquals(View.VISIBLE, main.binding.title.visibility)
        assertEquals(View.GONE, main.binding.vpnLogo.visibility)

        pick(main, R.id.nav_home)
        assertEquals(R.id.connectFragment, main.navController.currentDestination!!.id)
        assertEquals(View.GONE, main.binding.title.visibility)
        assertEquals(View.VISIBLE, main.binding.vpnLogo.visibility)
    }

    @Test
    fun copyIdPutsTheUserIdOnTheClipboardAndToasts() {
        val main = Host.launch()

        main.binding.copyIdBtn.performClick()

        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val id = main.viewModel.userManager.currentUser.id
        // A non-empty id keeps the clipboard comparison from passing on two empty texts.
        assertTrue(id.isNotEmpty())
        assertEquals(id, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(main.getString(R.string.id_copied), ShadowToast.getTextOfLatestToast())
    }
}
