package com.alriza.vpn.presentation.main

import android.util.Log

/**
 * Hears the result of MainActivity.toggle for this activity.
 */
class ResumeCallback(private val activity: MainActivity) {
    fun onToggled(paused: Boolean) {
        Log.d("ResumeCallback", "${activity.localClassName} paused=$paused")
    }
}
