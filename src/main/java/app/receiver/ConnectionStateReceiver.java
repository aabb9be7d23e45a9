package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.vpn.VpnConnector;

/** Receives the VPN service's "connectionState" broadcasts and hands each state to the connector. */
public final class ConnectionStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final VpnConnector connector;

    public ConnectionStateReceiver(int kind, VpnConnector connector) {
        this.kind = kind;
        this.connector = connector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        connector.onStateChanged(intent.getStringExtra("state"));
    }
}
