package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Stand-in for ics-openvpn's {@code OpenVPNService} (the OpenVPN library is not served here, and
 * the device's VPN is not rebuilt). It keeps the last connection state in {@link #V} and reports
 * each state as the real service does: a local "connectionState" broadcast with the state.
 */
public class OpenVPNService {
    /** The last state reported, as the real service's status. */
    public static String V = "";

    /** The running service, while a connection is up or being made. */
    public static OpenVPNService running;

    public final Context context;

    public OpenVPNService() {
        this(null);
    }

    public OpenVPNService(Context context) {
        this.context = context;
    }

    public static void report(Context context, String state) {
        V = state;
        Intent intent = new Intent("connectionState").putExtra("state", state);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    /** Stops the connection. */
    public void H() {
        if (running == this) running = null;
        if (context != null) report(context, "DISCONNECTED");
    }
}
