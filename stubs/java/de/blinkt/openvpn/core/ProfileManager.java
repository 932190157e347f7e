// Stand-in for the VPN engine's profile store: profiles are kept in memory for this process (the app
// clears and rebuilds them from the server settings each time the connect screen is created).
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProfileManager {
    public static VpnProfile tmpprofile;
    private static ProfileManager instance;
    private final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) instance = new ProfileManager();
        return instance;
    }

    /** A saved profile, or the temporary one, by its UUID; null if unknown. */
    public static VpnProfile get(Context context, String uuid) {
        if (tmpprofile != null && tmpprofile.getUUIDString().equals(uuid)) return tmpprofile;
        return getInstance(context).profiles.get(uuid);
    }

    public void clearAll(Context context) {
        profiles.clear();
        tmpprofile = null;
    }

    public void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUIDString(), profile);
    }

    public void saveProfile(Context context, VpnProfile profile) {
        profiles.put(profile.getUUIDString(), profile);
    }

    /** The list is the in-memory map; nothing is written outside this process. */
    public void saveProfileList(Context context) {
    }

    public static void saveProfile(Context context, VpnProfile profile, boolean updateVersion, boolean isTemporary) {
        if (updateVersion) profile.mVersion += 1;
        if (isTemporary) tmpprofile = profile;
        else getInstance(context).saveProfile(context, profile);
    }
}
