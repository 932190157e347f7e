// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the served SDK fetches ids and
// tokens from Google's servers, which no run or test here may reach. Only the members the project calls.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

/** A push message: its data pairs and its raw payload. */
public class RemoteMessage {
    private final Map<String, String> data;
    private final byte[] rawData;

    public RemoteMessage(Map<String, String> data, byte[] rawData) {
        this.data = Collections.unmodifiableMap(data);
        this.rawData = rawData;
    }

    public Map<String, String> getData() {
        return data;
    }

    public byte[] getRawData() {
        return rawData;
    }
}
