/*
 * Names the two causes a disconnect notification can report.
 */
package com.alriza.vpn.services

enum class DisconnectReason {
    FROM_SERVER,
    SESSION_END
}
