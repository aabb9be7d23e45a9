/*
 * Drives a VPN connection over a list of servers with failover. loadServers reads the servers from
 * NativeConfig and tries the first one; each attempt posts a 25-second failoverTimeout and starts
 * a worker thread. onStateChanged, fed with state strings, either marks the connection up or moves
 * on through tryNextServer until the list runs out. Every change is reported through notifyState.
 */
package app.vpn;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.util.MultiTaskRunnable;
import androidx.media3.common.x_2;

import app.receiver.ConnectionStateReceiver;
import app.ui.base.BaseActivity;

import com.britetro.mobaravip.utils.NativeConfig;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import vpn.VpnServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class
VpnConnector {
    public final Context context;
    /**
     * Called with each state and message on the same thread that called notifyState.
     */
    public x_2 listener;
    /** Told each state on the main thread, as the intro screen shows it. */
    public java.util.function.Consumer<String> stateListener;
    public final Handler handler =
            new Handler(Looper.getMainLooper());

    /**
     * Posted 25 seconds after each connect attempt starts, and removed on CONNECTED, on failover
     * and on disconnect.
     */
    public final androidx.core.app.a_2 failoverTimeout =
            new androidx.core.app.a_2(15,  this);
    public List servers = Collections.emptyList();
    /**
     * -1 means no server is chosen; otherwise this is the index into servers of the attempt in
     * progress or of the connected server.
     */
    public int serverIndex =-1;
    /**
     * The value 4 is never assigned here, but wherever state is checked it is treated like
     * STATE_TRYING.
     */
    public int state =STATE_IDLE;

    private static final int STATE_IDLE = 1;
    private static final int STATE_TRYING = 2;
    private static final int STATE_CONNECTED = 3;
    public boolean connected = false;


    /**
     * Display names of the servers that failed in the current round, in order, used for the final
     * failure message.
     */
    public final ArrayList failedServers = new ArrayList();

    public final ConnectionStateReceiver stateReceiver = new ConnectionStateReceiver(2, this);


    /**
     * Set when a tried server reaches CONNECTED, and cleared by disconnect or by a later
     * DISCONNECTED.
     */
    public VpnServer currentServer;
    /**
     * Returns null outside an attempt (state 2 or 4) or when serverIndex is out of range.
     */
    public final String currentServerName() {
        if (state == STATE_TRYING || state == 4) {
            if (serverIndex >= 0 && serverIndex < servers.size()) {
                return ((VpnServer) servers.get(serverIndex)).displayName(serverIndex);
            }
        }
        return null;
    }

public final void registerStateReceiver() {
    // Registered once: a second registration (the permission result, then onResume) would hand
    // every state over twice.
    unregisterStateReceiver();
    LocalBroadcastManager.getInstance(context).registerReceiver(stateReceiver, new IntentFilter("connectionState"));
}

public final void unregisterStateReceiver() {
    try {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(stateReceiver);
    } catch (Exception e) {
    }
}

public VpnConnector(Context context) {
    // The application context outlives any activity passed in, so the connector does not keep that
    // activity alive.
    this.context = context.getApplicationContext();
    // The VPN library keeps its log in the cache directory.
    VpnStatus.initLogCache(context.getCacheDir());

}
/**
 * Downloads a text body with a GET and 10-second connect and read timeouts; any status other than
 * 200 throws IOException.
 */
public static String fetchText(String urlString) throws IOException {
    java.net.URL url = new java.net.URL(urlString);
    java.net.HttpURLConnection conn = (java.net.HttpURLConnection) url.openConnection();

    conn.setRequestMethod("GET");
    conn.setConnectTimeout(10000);
    conn.setReadTimeout(10000);
    try {
        int code = conn.getResponseCode();
        if (code != java.net.HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP error code: " + code);
        }
        java.io.InputStream in = conn.getInputStream();
        java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String line;
        // Every line, the last one included, is followed by "\n", so a body "a\nb" comes back as
        // "a\nb\n" and an empty body as an empty string.
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    } finally {
        conn.disconnect();
    }
}




public final synchronized void tryNextServer() {

    // There is nothing to fail over from when no attempt is running or a server is already up.
    if (state == STATE_IDLE || state == STATE_CONNECTED) return;

    handler.removeCallbacks(failoverTimeout);

    if (serverIndex < 0 || serverIndex >= servers.size()) {
        state = STATE_IDLE;
        return;
    }

    String failedName = ((VpnServer) servers.get(serverIndex)).displayName(serverIndex);
    failedServers.add(failedName);
    int next = serverIndex + 1;
    // Example: with two servers whose display names are A and B, a failure at index 0 reports "A
    // failed, trying B..." and connects index 1; a later failure of B reports "All VPN servers
    // failed. Tried: A, B".
    if (next < servers.size()) {
        String nextName = ((VpnServer) servers.get(next)).displayName(next);
        notifyState("FAILOVER", failedName + " failed, trying " + nextName + "...");
        serverIndex = next;
        state = STATE_TRYING;
        connectCurrentServer();
    } else {
        // All servers failed
        String failedList = TextUtils.join(", ", failedServers);
        state = STATE_IDLE;
        connected = false;
        notifyState("DISCONNECTED",
                "All VPN servers failed. Tried: " + failedList);
    }
}

    public final synchronized void onStateChanged(String vpnState) {
        if (vpnState == null) return;

        // During an attempt the state decides between success, failover and progress; outside an
        // attempt, the second switch only reports the state and updates the flags.
        if (state == STATE_TRYING || state == 4) {
            switch (vpnState) {
                case "CONNECTED":
                    handler.removeCallbacks(failoverTimeout);
                    state = STATE_CONNECTED;
                    if (serverIndex >= 0 && serverIndex < servers.size())
                        currentServer = (VpnServer) servers.get(serverIndex);
                    else
                        currentServer = null;
                    connected = true;
                    String label = currentServer != null
                            ? currentServer.displayName(serverIndex) : null;
                    notifyState("CONNECTED",
                            label != null ? "Connected via: " + label : null);
                    break;

                case "NOPROCESS":
                case "NONETWORK":
                case "EXITING":
                case "DISCONNECTED":
                    // Any of these ends the current attempt and moves on to the next server, or
                    // ends the round when none is left.
                    tryNextServer();
                    break;

                default:
                    String name = currentServerName();
                    notifyState(vpnState, name != null
                            ? "Connecting to " + name + "..." : "Connecting...");
                    break;
            }
            return;
        }
        switch (vpnState) {
            case "CONNECTED":
                connected = true;
                notifyState("CONNECTED",
                        currentServer != null ? "Connected via: " + currentServer.displayName(serverIndex) : null);
                break;
            case "DISCONNECTED":
                // Only this case returns the connector to idle and clears the server. NOPROCESS
                // and EXITING clear connected but keep state, and NONETWORK changes neither.
                connected = false;
                OpenVPNService.V = "";
                state = STATE_IDLE;
                currentServer = null;
                notifyState("DISCONNECTED", null);
                break;
            case "NOPROCESS":
                connected = false;
                notifyState("NOPROCESS", "VPN process not running");
                break;
            case "NONETWORK":
                notifyState("NONETWORK", "No network connection");
                break;
            case "EXITING":
                connected = false;
                notifyState("EXITING", "VPN exiting");
                break;
            case "RECONNECTING":
                notifyState("RECONNECTING", "Reconnecting...");
                break;
            case "WAIT":
                notifyState("WAIT", "Waiting for server connection...");
                break;
            case "AUTH":
                notifyState("AUTH", "Authenticating...");
                break;
            default:
                notifyState(vpnState, "Connecting...");
                break;
        }
    }

    public final void notifyState(String state, String message) {
        if (listener != null) listener.h(state, message);
        // Only the state, not the message, goes to stateListener, and it is posted to the main
        // looper, so that callback runs on the main thread whichever thread called.
        if (stateListener != null) handler.post(() -> stateListener.accept(state));
    }

    public final void loadServers() {
        // Reads count servers by index from NativeConfig; the new list replaces the old one, and a
        // new round starts with no recorded failures.
        NativeConfig config = NativeConfig.getInstance();
        int count = config.getVpnServerCount();
        List<VpnServer> fromSettings =
                new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            fromSettings.add(new VpnServer(
                    config.getVpnServerName(i),
                    config.getVpnServerConfigUrl(i),
                    config.getVpnServerUsername(i),
                    config.getVpnServerPassword(i)));
        }
        servers = fromSettings;
        failedServers.clear();

        // With no servers, the connector reports NONETWORK and leaves state and serverIndex as
        // they were.
        if (servers.isEmpty()) {
            notifyState("NONETWORK", "VPN configuration not available");
            return;
        }
        serverIndex = 0;
        state = STATE_TRYING;
        connectCurrentServer();
    }

    /**
     * Precondition: serverIndex lies within servers, otherwise get throws
     * IndexOutOfBoundsException.
     */
    public final void connectCurrentServer() {
        VpnServer server = (VpnServer) servers.get(serverIndex);
        String name = server.displayName(serverIndex);
        servers.size();

        handler.removeCallbacks(failoverTimeout);
        handler.postDelayed(failoverTimeout, 25000L);
        // The attempt itself runs on a new thread, so this method returns before it finishes.
        new Thread(new MultiTaskRunnable(
                this, server, name, 7)).start();
    }
    public final void startVpn(final BaseActivity activity) {
        // Acts as a toggle: when already connected, the call disconnects instead.
        if (this.connected) {
            this.disconnect();
            return;
        }
        final Intent prepare = VpnService.prepare(activity);
        // A non-null intent means the user must still grant VPN permission. The result comes back
        // to the activity under request code 1, and no servers are loaded here.
        if (prepare != null) {
            activity.startActivityForResult(prepare, 1);
            return;
        }
        this.loadServers();
    }
    public final void disconnect() {
        try {
            handler.removeCallbacks(this.failoverTimeout);
            // State goes to idle before the service is stopped, so a DISCONNECTED that then
            // reaches onStateChanged is handled as a plain disconnect and does not start a
            // failover.
            this.state      = 1;
            this.currentServer = null;
            this.serverIndex   = -1;
            this.failedServers.clear();
            final OpenVPNService service = OpenVPNService.running;
            if (service != null) {
                service.H();
            }
            this.connected = false;
            this.notifyState("DISCONNECTED", null);
        }
        catch (Exception ex) {
            this.connected = false;
            this.notifyState("DISCONNECTED", null);
        }
    }
}
