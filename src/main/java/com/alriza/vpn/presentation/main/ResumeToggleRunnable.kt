/*
 * Runnable that calls the activity's toggle with false and a new ResumeCallback.
 */
package com.alriza.vpn.presentation.main

class ResumeToggleRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.toggle(false, ResumeCallback(activity))
    }
}
