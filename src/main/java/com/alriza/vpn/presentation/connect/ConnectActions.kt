/*
 * Action names for the connect screen; only SAVE_VPN_PROFILE exists.
 */
package com.alriza.vpn.presentation.connect

enum class ConnectActions {
    SAVE_VPN_PROFILE
}
