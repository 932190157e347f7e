package com.alriza.vpn

import com.alriza.vpn.presentation.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start: the backend stand-in, then the app from its launcher activity to the
 * connect screen, printing each screen's texts and saving a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Host.backend()
        Host.registerServices()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash, "1-splash")
        check(Host.pump { shadowOf(splash).peekNextStartedActivity() != null }) { "splash did not finish" }
        val main = Host.start(shadowOf(splash).nextStartedActivity)
        Host.pump(1000)
        show(main, "2-connect")
    }

    private fun show(activity: android.app.Activity, name: String) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}: ${Host.texts(root)}")
        println("   saved ${Host.screenshot(root, name)}")
    }
}
