// Stand-in for the VPN engine's profile class: holds what the config parser found (remotes, certificates,
// auth-user-pass) and checks that a profile can be started. Written from the project's callers only.
package de.blinkt.openvpn;

import android.content.Context;

import com.alriza.vpn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VpnProfile {
    /** Prefix of data held inline instead of a file name (CustomConfigConverter writes NAME_TAG + name + INLINE_TAG + data). */
    public static final String INLINE_TAG = "[[INLINE]]";
    public static final String NAME_TAG = "[[NAME]]";

    /** One `remote` line: host, port and protocol ("udp" or "tcp"). */
    public static class Connection {
        public final String mServerName;
        public final int mServerPort;
        public final String mProto;

        public Connection(String serverName, int serverPort, String proto) {
            mServerName = serverName;
            mServerPort = serverPort;
            mProto = proto;
        }
    }

    private final UUID mUuid = UUID.randomUUID();
    public final List<Connection> mConnections = new ArrayList<>();
    public boolean mAuthUserPass;

    public String mPKCS12Filename;
    public String mCaFilename;
    public String mClientCertFilename;
    public String mClientKeyFilename;
    public String mTLSAuthFilename;
    public String mCrlFilename;
    public String mUsername;
    public String mPassword;
    public String mName;
    public String mConnectRetryMax;
    public int mVersion;

    public static boolean isEmbedded(String data) {
        return data != null && (data.startsWith(INLINE_TAG) || data.startsWith(NAME_TAG));
    }

    public String getUUIDString() {
        return mUuid.toString();
    }

    /** Returns R.string.no_error_found when the profile can be started, else R.string.error. */
    public int checkProfile(Context context) {
        if (mConnections.isEmpty()) return R.string.error;
        boolean pkcs12 = present(mPKCS12Filename);
        if (!pkcs12 && !present(mCaFilename)) return R.string.error;
        boolean certAndKey = present(mClientCertFilename) && present(mClientKeyFilename);
        if (!pkcs12 && !certAndKey && !mAuthUserPass) return R.string.error;
        if ((mClientCertFilename != null || mClientKeyFilename != null) && !certAndKey) return R.string.error;
        return R.string.no_error_found;
    }

    /** Inline data, or a file that can be read. */
    private static boolean present(String data) {
        if (data == null || data.isEmpty()) return false;
        return isEmbedded(data) || new File(data).canRead();
    }
}
