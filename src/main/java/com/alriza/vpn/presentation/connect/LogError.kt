/*
 * Logs the receiver string at error level, tagged ConnectFragment.
 */
package com.alriza.vpn.presentation.connect

import android.util.Log

fun String.logError() {
    Log.e("ConnectFragment", this)
}
