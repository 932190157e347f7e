// Stand-in for the VPN engine's file kinds, as used by CustomConfigConverter.
package de.blinkt.openvpn.core;

public enum FileType {
    PKCS12, CLIENT_CERTIFICATE, CA_CERTIFICATE, KEYFILE, TLS_AUTH_FILE, CRL_FILE, USERPW_FILE
}
