// Stand-in for the VPN engine helpers the app calls: its default preferences and starting a profile.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import de.blinkt.openvpn.VpnProfile;

public class ExtAuthHelper {
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Starts OpenVPNService for the profile, which must be saved in ProfileManager (or be its tmpprofile). */
    public static void startOpenVpn(VpnProfile profile, Context context) {
        if (profile == null) return;
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.putExtra(OpenVPNService.EXTRA_PROFILE_UUID, profile.getUUIDString());
        context.startService(intent);
    }
}
