// Stand-in for Firebase's app object (com.google.firebase:firebase-common), used with the push stand-in: the
// served SDK reaches Google's servers, which no run or test here may reach. Only the members the project calls.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
