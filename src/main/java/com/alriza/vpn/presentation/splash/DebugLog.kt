/*
 * Logs msg at debug level under the given tag.
 */
package com.alriza.vpn.presentation.splash

import android.util.Log

fun debugLog(tag: String, msg: String) {
    Log.d(tag, msg)
}
