// Stand-in for the VPN engine's status service: only imported by the app (AlriZa.kt); status goes through VpnStatus.
package de.blinkt.openvpn.core;

public class OpenVPNStatusService {
}
