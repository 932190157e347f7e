/*
 * Compares a server version string with the fixed current version "3.0.64", segment by segment, to
 * decide whether an update is needed.
 */
package com.alriza.vpn.utils

object Utility {
    @JvmStatic
    fun isNeedUpdate(serverVersionName: String): Boolean {
        val currentVersion = "3.0.64".split(".").toTypedArray()
        val newVersion = serverVersionName.split(".").toTypedArray()
        val length = Math.min(currentVersion.size, newVersion.size)
        var shouldUpdate = false
        for (i in 0 until length) {
            // Segments are parsed with Integer.valueOf, so a non-numeric part throws
            // NumberFormatException; "3.1.0" gives 3=3, then 0<1, so true.
            if (Integer.valueOf(currentVersion[i]) < Integer.valueOf(newVersion[i])) {
                shouldUpdate = true
                break
            } else if (Integer.valueOf(currentVersion[i]) > Integer.valueOf(newVersion[i])) {
                break
            }
        }
        if (!shouldUpdate) {
            shouldUpdate = currentVersion.size != newVersion.size && currentVersion.size < newVersion.size
        }
        return shouldUpdate
    }
}
