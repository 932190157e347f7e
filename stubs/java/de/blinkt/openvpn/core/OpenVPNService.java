// Stand-in for the VPN engine's service. The tunnel needs a device, so none is opened: started for a
// profile, it reports no network when the device has no active network; else it reports connecting, then (after a short delay on the main looper) connected to the profile's
// first remote; stopVPN on its binder reports not connected.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alriza.vpn.R;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends Service {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    static final String EXTRA_PROFILE_UUID = "de.blinkt.openvpn.PROFILE_UUID";
    private static final long CONNECT_DELAY_MS = 500;

    // Shared by every instance: the connection belongs to the process, not to one service object.
    private static Handler handler;
    private static Runnable pendingConnect;

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return stop(replaceConnection);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return intent != null && START_SERVICE.equals(intent.getAction()) ? binder : null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String uuid = intent == null ? null : intent.getStringExtra(EXTRA_PROFILE_UUID);
        VpnProfile profile = uuid == null ? null : ProfileManager.get(this, uuid);
        if (profile == null || profile.mConnections.isEmpty()) {
            VpnStatus.logError("No startable profile for " + uuid);
            return START_NOT_STICKY;
        }
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            VpnStatus.updateStateString("NONETWORK", "", R.string.please_check_your_connection,
                    ConnectionStatus.LEVEL_NONETWORK);
            return START_NOT_STICKY;
        }
        start(profile);
        return START_NOT_STICKY;
    }

    private static void start(VpnProfile profile) {
        if (pendingConnect != null) handler.removeCallbacks(pendingConnect);
        handler = new Handler(Looper.getMainLooper());
        VpnProfile.Connection remote = profile.mConnections.get(0);
        VpnStatus.updateStateString("CONNECTING", remote.mServerName, R.string.i2vpn_connecting,
                ConnectionStatus.LEVEL_CONNECTING);
        pendingConnect = () -> {
            pendingConnect = null;
            VpnStatus.setConnectedVPN(profile.getUUIDString());
            // The third comma-separated field is the server IP (read by the connect screen).
            VpnStatus.updateStateString("CONNECTED",
                    "SUCCESS," + remote.mProto + "," + remote.mServerName + "," + remote.mServerPort,
                    R.string.i2vpn_connected, ConnectionStatus.LEVEL_CONNECTED);
        };
        handler.postDelayed(pendingConnect, CONNECT_DELAY_MS);
    }

    /** Cancels a pending connect; reports not connected unless a new connection replaces this one. */
    private static boolean stop(boolean replaceConnection) {
        if (pendingConnect != null) {
            handler.removeCallbacks(pendingConnect);
            pendingConnect = null;
        }
        if (VpnStatus.lastLevel() == ConnectionStatus.LEVEL_NOTCONNECTED) return false;
        if (!replaceConnection) {
            VpnStatus.updateStateString("DISCONNECTED", "", R.string.i2vpn_not_connected,
                    ConnectionStatus.LEVEL_NOTCONNECTED);
        }
        return true;
    }
}
