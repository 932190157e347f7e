/*
 * Turns each incoming Firebase message into a system notification whose title and text come from
 * the "title" and "message" entries of the data payload. Tapping it opens MainActivity through a
 * TaskStackBuilder pending intent. On Android O and later the notification is posted on a
 * high-importance channel whose id comes from a string resource.
 */
package com.alriza.vpn.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.alriza.vpn.AlriZa
import com.alriza.vpn.R
import com.alriza.vpn.presentation.main.MainActivity
import kotlin.random.Random

@Instrumented
class FireBaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val message = "FirebaseMessageService: : ${remoteMessage.data["message"]}"
        val title = "FirebaseMessageService: : ${remoteMessage.data["title"]}"
        val otherData = "FirebaseMessageService: : ${remoteMessage.rawData}"
        // data is a string map, so a missing key gives null, and the notification is then built
        // without that title or text.
        val contentTitle = remoteMessage.data["title"]
        val contentText = remoteMessage.data["message"]
        val intent = Intent(applicationContext, MainActivity::class.java)
        val notificationBuilder: NotificationCompat.Builder

        val r = Random(1000)
        val NOTIFICATION_ID = r.nextInt()
        // The stack builder wraps the MainActivity intent so that the pending intent launches it
        // along with its back stack.
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(intent)

        var MUTABLE_PENDING_INTENT_FLAG = 0
        // From Android S a pending intent must state its mutability, so FLAG_IMMUTABLE is added
        // there; FLAG_UPDATE_CURRENT updates an existing matching pending intent with this
        // intent's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MUTABLE_PENDING_INTENT_FLAG =
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            MUTABLE_PENDING_INTENT_FLAG =
                PendingIntent.FLAG_UPDATE_CURRENT
        }

        val resultPendingIntent =
            stackBuilder.getPendingIntent(0, MUTABLE_PENDING_INTENT_FLAG)

        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notificationBuilder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
        notificationBuilder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(resources, R.mipmap.ic_launcher))
        notificationBuilder.setSmallIcon(R.drawable.ic_connected_notification)
        notificationBuilder.setContentTitle(AlriZa.instance.applicationContext.getString(
            R.string.app_name))
        // This replaces the app-name title set just above, so the title shown is the payload's
        // "title" entry.
        notificationBuilder.setContentTitle(contentTitle)
        notificationBuilder.setContentText(contentText)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(resultPendingIntent)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This is the same id given to the builder, so the notification goes to this channel;
            // creating it again keeps an existing channel's settings.
            val channelID = getString(R.string.default_notification_channel_id)
            val channel = NotificationChannel(channelID, "Oreo Channel", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
            notificationBuilder.setChannelId(channelID)
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }
    override fun onNewToken(token: String) {
    }
}
