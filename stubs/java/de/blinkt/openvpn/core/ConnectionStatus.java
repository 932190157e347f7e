// Stand-in for the VPN engine's connection levels; the app compares and stores their names (toString()).
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED, LEVEL_CONNECTING, LEVEL_NOTCONNECTED, LEVEL_NONETWORK, LEVEL_WAITING_FOR_USER_INPUT
}
