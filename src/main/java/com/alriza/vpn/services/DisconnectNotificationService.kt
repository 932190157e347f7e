/*
 * Watches the OpenVPN connection state and limits each connected session of a non-premium user
 * with a countdown whose length in minutes comes from the SESSION_TIME_OUT entry in SQLiteHelper.
 * Each start command registers the service as a VpnStatus state listener and binds it to
 * OpenVPNService. updateState starts the timer when the tunnel connects and cancels it on any
 * other level. When the timer runs out it stops the VPN through the bound interface, and while the
 * app is in the background it posts a notification saying whether the session ended or the
 * connection dropped. onDestroy removes the listener, cancels the timer and unbinds.
 */
package com.alriza.vpn.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.os.RemoteException
import androidx.core.app.NotificationCompat
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.alriza.vpn.AlriZa
import com.alriza.vpn.R
import com.alriza.vpn.data.local.sqlite.SQLiteHelper
import com.alriza.vpn.presentation.main.MainActivity
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.ConnectionStatus.LEVEL_CONNECTED
import de.blinkt.openvpn.core.ConnectionStatus.LEVEL_NONETWORK
import de.blinkt.openvpn.core.ConnectionStatus.LEVEL_NOTCONNECTED
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import de.blinkt.openvpn.core.VpnStatus.StateListener
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlin.random.Random

@Instrumented
class DisconnectNotificationService : Service(), StateListener {
    private val helper = SQLiteHelper(AlriZa.applicationContext())
    /**
     * Set when the tunnel connects; a later drop to not-connected can notify only while this is
     * true.
     */
    private var isConnectedBefore = false
    /**
     * Set by the timer's onFinish so that the disconnect it causes is not reported again as a
     * server disconnect; updateState clears it.
     */
    private var isSessionEnded = false
    /**
     * Copied from AlriZa.session_timeout at construction and read as minutes; the !! in
     * showDisconnectNotification and on LEVEL_NONETWORK throws if it is null.
     */
    private var sessionTimeout: Long? = AlriZa.session_timeout
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; onFinish skips
     * stopping the VPN while it is null.
     */
    private var mService: IOpenVPNServiceInternal? = null
    private val countDownTimer: CountDownTimer
    private lateinit var mConnection: ServiceConnection
    init {
        // Length is the stored minute count plus one, ticking every 5 s: a stored "30" gives 31
        // minutes, which is 1,860,000 ms. The value is read once at construction, and the !!
        // throws if the key has no value.
        countDownTimer = object: CountDownTimer(TimeUnit.MINUTES.toMillis(helper.getData("SESSION_TIME_OUT")!!.toLong() + 1), 5000){
            override fun onTick(millisUntilFinished: Long) {
                // Writes back the remaining whole minutes, so 1,859,000 ms left gives
                // 1859000/60000 = 30.
                helper.insert("SESSION_TIME_OUT", "${millisUntilFinished/60000}")
            }

            override fun onFinish() {
                AlriZa.instance.userManager.currentUser.run {
                    // Premium users are never cut off; because run is inline, this return leaves
                    // onFinish.
                    if (isPremium) return
                    AlriZa.isConnectedAtLeastOnce = false
                    isSessionEnded = true
                    if (AlriZa.isAppInBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showDisconnectNotification(DisconnectReason.SESSION_END)
                    }
                    // A RemoteException from the bound interface is sent to the VPN log instead of
                    // escaping the timer callback.
                    mService?.run {
                        try {
                            stopVPN(false)
                        } catch (e: RemoteException) {
                            VpnStatus.logException(e)
                        }
                    }
                }
            }
        }

    }
    /**
     * The service is only started, never bound, so it returns no binder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    override fun onCreate() {
        // Injection is done by hand, needs the application to supply an injector and runs before
        // super.onCreate.
        if (this.application !is HasAndroidInjector) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    this.application.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }
        val hasAndroidInjector =
            (this.application as HasAndroidInjector)
        val androidInjector = hasAndroidInjector.androidInjector()
        Preconditions.checkNotNull(
            androidInjector,
            "%s.androidInjector() returned null",
            hasAndroidInjector.javaClass
        )
        androidInjector.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        VpnStatus.removeStateListener(this)
        countDownTimer.cancel()
        // mConnection is set only after a start command, so the check avoids unbinding a
        // connection that was never made.
        if (::mConnection.isInitialized) unbindService(mConnection)
        super.onDestroy()
    }
    override fun setConnectedVPN(uuid: String?) {
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Each start command adds the listener and binds again, releasing the earlier binding.
        // START_STICKY asks the system to recreate the service after it is killed.
        VpnStatus.addStateListener(this)
        if (::mConnection.isInitialized) unbindService(mConnection)

        mConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                mService = IOpenVPNServiceInternal.Stub.asInterface(service)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                mService = null
            }
        }
        // BIND_AUTO_CREATE creates OpenVPNService if needed; mService is filled in later, when the
        // connection comes up.
        Intent(this, OpenVPNService::class.java).apply {
            action = OpenVPNService.START_SERVICE
            bindService(this, mConnection, Context.BIND_AUTO_CREATE)
        }
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    private fun showDisconnectNotification(disconnectReason: DisconnectReason) {
        val decimalFormat = DecimalFormat(".1")

        // sessionTimeout is treated as minutes: 90 gives 90 / 60.0 = 1.5 hours, while a value
        // under 60, such as 45, is shown as "45" followed by the minute string.
        var sessionTimeOutHours = "${decimalFormat.format(sessionTimeout!! / 60.0)} ${getString(R.string.hour)}"
        if (sessionTimeout!! < 60)
            sessionTimeOutHours = "$sessionTimeout${"  "}${getString(R.string.minute)}"

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE stops the receiver from
        // changing the wrapped intent.
        val notificationPendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )

        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val details = when (disconnectReason) {
            DisconnectReason.FROM_SERVER -> {
                "${getString(R.string.app_name)}${getString(R.string.disconnected_tap_to_reconnect)}"
            }

            DisconnectReason.SESSION_END -> {
                "${getString(R.string.reached_limit)}${"  "}$sessionTimeOutHours${"  "}${getString(R.string.tap_to_reconnect)}"
            }
        }
        val notificationBuilder = NotificationCompat.Builder(
            this,
            AlriZa.instance.getString(R.string.app_name)
        ).apply {
            setSmallIcon(R.drawable.connecting_circle)
            setLargeIcon(BitmapFactoryInstrumentation.decodeResource(resources, R.mipmap.ic_launcher))
            setContentTitle(getString(R.string.app_name))
            setContentText(details)
            setSound(defaultSoundUri)
            setStyle(NotificationCompat.BigTextStyle().bigText(details))
            setVibrate(longArrayOf(1000, 1000))
            setOnlyAlertOnce(true)
            setAutoCancel(true)
            setContentIntent(notificationPendingIntent)
            setWhen(System.currentTimeMillis())
            // From Android O a channel is required, and creating an existing channel again keeps
            // its first sound and importance settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val appName = AlriZa.instance.getString(R.string.app_name)
                val notificationChannelId = "com.alriza.vpn"
                val notificationChannel = NotificationChannel(
                    notificationChannelId,
                    appName,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    enableVibration(true)
                    setSound(
                        defaultSoundUri,
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                    )
                }
                notificationManager.createNotificationChannel(notificationChannel)
                setChannelId(notificationChannelId)
            }
        }
        val notification = notificationBuilder.build()
        notificationManager.notify(Random(1000).nextInt(), notification)
    }

    /**
     * The first block has to read isConnectedBefore before the second block clears it. A drop to
     * LEVEL_NOTCONNECTED after a connection, while the app is in the background, notifies as
     * FROM_SERVER unless the timer ended the session; in that case the flag is only reset.
     */
    override fun updateState(state: String, msg: String, resId: Int, level: ConnectionStatus, intent: Intent?) {
        if(isConnectedBefore && AlriZa.isAppInBackground && level == LEVEL_NOTCONNECTED){
            isConnectedBefore = false
            if(!isSessionEnded){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    showDisconnectNotification(DisconnectReason.FROM_SERVER)
                }
            }
            else{
                isSessionEnded = false
            }
        }
        if(level == LEVEL_CONNECTED){
            isConnectedBefore = true
            // start() counts again from the full length fixed when this object was built; the
            // minutes written by onTick are read only by a service object built later.
            countDownTimer.start()
        }
        else{
            // Any level other than LEVEL_CONNECTED, including the connecting states, stops the
            // countdown.
            countDownTimer.cancel()
            if(level == LEVEL_NOTCONNECTED){
                isConnectedBefore = false
            }
        }
        if(level == LEVEL_NONETWORK){
            // Losing the network resets the stored minutes to the configured timeout.
            helper.insert("SESSION_TIME_OUT", "${sessionTimeout!!}")
        }
    }
}
