// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the served SDK fetches ids and
// tokens from Google's servers, which no run or test here may reach. Only the members the project calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push host creates the service and hands it each message through onMessageReceived. */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
