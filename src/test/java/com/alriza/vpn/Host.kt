package com.alriza.vpn

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.alriza.vpn.presentation.main.MainActivity
import com.alriza.vpn.presentation.splash.SplashActivity
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The host's part under Robolectric: the backend stand-in, the main looper, the services and
 * activities the app starts, and what a screen shows.
 */
object Host {
    private const val KEY = "backend.server"
    private var backend: BackendServer? = null
    private val services = HashMap<Class<*>, Service>()

    /** The backend stand-in; one at a time in the JVM, though each Robolectric sandbox loads its own classes. */
    fun backend(): BackendServer {
        backend?.let { return it }
        System.getProperties()[KEY]?.let { it.javaClass.getMethod("stop").invoke(it) }
        return BackendServer.start(System.getProperty("backend.port", "8085").toInt())
            .also { backend = it; System.getProperties()[KEY] = it }
    }

    fun stopBackend() {
        backend?.stop()
        backend = null
        System.getProperties().remove(KEY)
    }

    /** Makes OpenVPNService bindable, as the system would for a declared service. */
    fun registerServices() {
        services.clear()
        val app = RuntimeEnvironment.getApplication()
        val vpn = Robolectric.buildService(OpenVPNService::class.java).create().get()
        services[OpenVPNService::class.java] = vpn
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, OpenVPNService::class.java),
            vpn.onBind(Intent(OpenVPNService.START_SERVICE))
        )
    }

    /** Runs the main looper (its clock moving on) and the services started meanwhile, until [done] or the timeout. */
    fun pump(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            runStartedServices()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    private fun runStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: return
            // Robolectric lists bindService intents here too; binding is registerServices' part.
            if (intent.action == OpenVPNService.START_SERVICE) continue
            val type = Class.forName(intent.component!!.className)
            val service = services.getOrPut(type) {
                Robolectric.buildService(type.asSubclass(Service::class.java), intent).create().get()
            }
            service.onStartCommand(intent, 0, 1)
        }
    }

    /** Starts the app at its launcher activity and follows it to MainActivity; the finished splash is destroyed. */
    fun launch(): MainActivity {
        backend()
        resetProcess()
        registerServices()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        check(pump { shadowOf(splash.get()).peekNextStartedActivity() != null }) { "splash did not finish" }
        val main = start(shadowOf(splash.get()).nextStartedActivity) as MainActivity
        splash.pause().stop().destroy()
        return main
    }

    /**
     * What a new process starts with, though the sandbox keeps static state between tests: the engine's
     * status bus knows only this app and reports not connected, and the app's session flags are clear.
     */
    private fun resetProcess() {
        val listeners = VpnStatus::class.java.getDeclaredField("stateListeners").apply { isAccessible = true }
        (listeners.get(null) as MutableList<*>).removeIf { it !== RuntimeEnvironment.getApplication() }
        VpnStatus.updateStateString("DISCONNECTED", "", R.string.i2vpn_not_connected, ConnectionStatus.LEVEL_NOTCONNECTED)
        AlriZa.isConnectedAtLeastOnce = false
        AlriZa.isCountrySelected = false
    }

    /** Answers the system's VPN consent prompt with "allowed", when one is pending. */
    fun allowVpn(activity: Activity) {
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.requestCode >= 0 }
            ?.let { shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, null) }
    }

    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        pump(300)
        return activity
    }

    /** The screen MainActivity's nav host shows. */
    fun screen(main: MainActivity): Fragment = main.supportFragmentManager
        .findFragmentById(R.id.my_home_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** Picks a drawer item as the user would (its navigation runs 200 ms later) and returns the screen it opens. */
    fun pick(main: MainActivity, item: Int): Fragment {
        main.binding.navView.menu.performIdentifierAction(item, 0)
        pump(500)
        return screen(main)
    }

    /** The texts of the visible TextViews (buttons included) under [view]. */
    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }

    /** Draws [view] into target/screens/[name].png. */
    fun screenshot(view: View, name: String): File {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        return File(dir, "$name.png").also { f -> FileOutputStream(f).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
