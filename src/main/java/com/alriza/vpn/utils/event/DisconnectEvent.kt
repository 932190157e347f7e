/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package com.alriza.vpn.utils.event

class DisconnectEvent {
}
