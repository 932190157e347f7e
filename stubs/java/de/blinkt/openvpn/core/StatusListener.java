// Stand-in for the VPN engine's status listener: engine and app run in one process here, so init only hands
// VpnStatus the application context it uses to write logged resource ids as text.
package de.blinkt.openvpn.core;

import android.content.Context;

public class StatusListener {
    public void init(Context context) {
        VpnStatus.setContext(context.getApplicationContext());
    }
}
