// Stand-in for the VPN engine's status bus: keeps the last reported state, hands it to every listener on
// registration and on each change, and writes log calls to the Android log.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alriza.vpn.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    public enum LogLevel { INFO, WARNING, ERROR, DEBUG }

    private static final String TAG = "VpnStatus";
    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static String lastState = "DISCONNECTED";
    private static String lastMessage = "";
    private static int lastResId = R.string.i2vpn_not_connected;
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static Context context;

    static void setContext(Context c) {
        context = c;
    }

    static ConnectionStatus lastLevel() {
        return lastLevel;
    }

    public static void addStateListener(StateListener listener) {
        if (stateListeners.contains(listener)) return;
        stateListeners.add(listener);
        listener.updateState(lastState, lastMessage, lastResId, lastLevel, new Intent());
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void updateStateString(String state, String msg, int resId, ConnectionStatus level) {
        lastState = state;
        lastMessage = msg == null ? "" : msg;
        lastResId = resId;
        lastLevel = level;
        Log.i(TAG, level + " " + state + " " + lastMessage);
        for (StateListener listener : stateListeners) {
            listener.updateState(lastState, lastMessage, lastResId, lastLevel, new Intent());
        }
    }

    static void setConnectedVPN(String uuid) {
        for (StateListener listener : stateListeners) {
            listener.setConnectedVPN(uuid);
        }
    }

    public static void logError(int resId) {
        Log.e(TAG, context != null ? context.getString(resId) : "resource " + resId);
    }

    static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logException(Exception e) {
        logException(LogLevel.ERROR, null, e);
    }

    public static void logException(LogLevel level, String prefix, Exception e) {
        String msg = (prefix != null ? prefix + ": " : "") + e;
        if (level == LogLevel.ERROR) Log.e(TAG, msg, e);
        else Log.w(TAG, msg, e);
    }
}
