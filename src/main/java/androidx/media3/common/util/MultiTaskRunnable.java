/*
 * Runs one of three deferred jobs chosen by kind, with its inputs passed untyped in three object
 * slots that each branch casts back to the types it expects. Kind 6 redraws a VPN settings
 * screen's status text, icon and connect button for a connection-state string. Kind 7 fetches text
 * from a server's url and passes it on, moving the connector to its next server if anything fails.
 * Every other kind applies a similar state update to the intro screen and may call
 * openHomeActivity. The intro branch reads and writes the activity's connect-pending and
 * retry-pending flags, so the order in which these runnables run decides whether a disconnect is
 * shown or ignored.
 */
package androidx.media3.common.util;

import app.util.Toasts;
import android.os.RemoteException;
import android.widget.Toast;

import com.bumptech.glide.e_2;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.intro.IntroActivity;

import app.intro.IntroFragment;
import app.vpn.VpnSettingsFragment;
import tasks.TaskHandler;
import app.vpn.VpnConnector;
import vpn.VpnServer;

import java.io.IOException;

/**
 * Runnable that performs one of several deferred tasks, selected by {@code kind}.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch run() takes; 6 and 7 have explicit cases, and any other value runs the
     * intro-screen VPN status update, whose arguments are cast from the three slots.
     */
    public final int kind;
    /**
     * Untyped inputs whose meaning depends on kind: for 6 they are fragment, state and error
     * message; for 7 they are connector, server and an extra string; otherwise they are activity,
     * state and error message.
     */
    public final Object primary, secondary, tertiary;

    /**
     * Nothing is checked here; a slot of the wrong type only fails with a ClassCastException when
     * run() casts it.
     */
    public MultiTaskRunnable(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void run() {
        final int i = this.kind;
        // Used only by the settings branch's DISCONNECTED case, as the text when the state is not
        // NONETWORK.
        int k = R.string.vpn_disconnected;
        switch (i) {
            case 6: {
                final VpnSettingsFragment statusFragment = (VpnSettingsFragment) this.primary;
                String state = (String) this.secondary;
                String errorMessage = (String) this.tertiary;
                // A fragment with no activity is detached, and requireContext() below would throw,
                // so the update is dropped.
                if (statusFragment.getActivity() == null) return;

                int connectedColor = androidx.core.content.ContextCompat.getColor(statusFragment.requireContext(), R.color.vpn_connected);
                int disconnectedColor = androidx.core.content.ContextCompat.getColor(statusFragment.requireContext(), R.color.vpn_disconnected);
                String formattedServer;

                // Java throws NullPointerException when it switches on a null string, so state
                // must be non-null; any state not listed leaves the screen unchanged.
                switch (state) {
                    case "CONNECTED":
                        VpnConnector connector = statusFragment.vpnConnector;
                        formattedServer = null;
                        if (connector != null) {
                            VpnServer current = connector.currentServer;
                            if (current != null) {
                                // A negative serverIndex is clamped, so an index of -1 is passed
                                // to formatLabel as 0.
                                formattedServer = current.formatLabel(Math.max(0, connector.serverIndex));
                            }
                        }
                        // Falls back to the plain connected text when there is no connector, no
                        // current server, or formatLabel returns null.
                        if (formattedServer != null) {
                            statusFragment.binding.statusText.setText(statusFragment.getString(R.string.vpn_connected_via, new Object[]{formattedServer}));
                        } else {
                            statusFragment.binding.statusText.setText(R.string.vpn_connected);
                        }
                        statusFragment.binding.statusText.setTextColor(connectedColor);
                        statusFragment.binding.statusIcon.setBackgroundResource(R.drawable.ic_wifi_connected);
                        statusFragment.binding.statusIcon.setColorFilter(connectedColor);
                        statusFragment.binding.connectButton.setText(R.string.vpn_disconnect);
                        statusFragment.binding.connectButton.setEnabled(true);
                        break;
                    case "CONNECTING":
                    case "AUTH":
                    case "RECONNECTING":
                    case "WAIT":
                        VpnConnector connector2 = statusFragment.vpnConnector;
                        String serverName = null;
                        if (connector2 != null) {
                            serverName = connector2.currentServerName();
                        }
                        if (serverName != null) {
                            statusFragment.binding.statusText.setText(statusFragment.getString(R.string.vpn_connecting_to, new Object[]{serverName}));
                        } else {
                            statusFragment.binding.statusText.setText(R.string.vpn_connecting);
                        }
                        statusFragment.binding.statusText.setTextColor(disconnectedColor);
                        statusFragment.binding.statusIcon.setBackgroundResource(R.drawable.ic_wifi_disconnected);
                        statusFragment.binding.statusIcon.setColorFilter(disconnectedColor);
                        // The button is disabled while a connection is in progress, and re-enabled
                        // only by CONNECTED, DISCONNECTED or NONETWORK.
                        statusFragment.binding.connectButton.setEnabled(false);
                        break;
                    case "DISCONNECTED":
                    case "NONETWORK":
                        // Both states share the disconnected styling; only the text differs, with
                        // the error string for NONETWORK and the disconnected string otherwise.
                        statusFragment.binding.statusText.setText("NONETWORK".equals(state) ? R.string.vpn_connection_error : k);
                        statusFragment.binding.statusText.setTextColor(disconnectedColor);
                        statusFragment.binding.statusIcon.setBackgroundResource(R.drawable.ic_wifi_disconnected);
                        statusFragment.binding.statusIcon.setColorFilter(disconnectedColor);
                        statusFragment.binding.connectButton.setText(R.string.vpn_connect);
                        statusFragment.binding.connectButton.setEnabled(true);
                        // Only errors with this prefix are shown on disconnect, in a long toast
                        // (duration 1 is Toast.LENGTH_LONG).
                        if (errorMessage != null && errorMessage.startsWith("All VPN servers failed")) {
                            Toast.makeText(statusFragment.requireContext(), errorMessage, 1).show();
                        }
                        break;
                    // FAILOVER only shows a short toast (duration 0 is Toast.LENGTH_SHORT) and
                    // leaves the status views as they were.
                    case "FAILOVER":
                        if (errorMessage != null) {
                            Toast.makeText(statusFragment.requireContext(), errorMessage, 0).show();
                        }
                        break;
                }
                return;
            }
            case 7:
                VpnConnector vpnConnector = (VpnConnector) this.primary;
                VpnServer vpnServer = (VpnServer) this.secondary;
                String extra = (String) this.tertiary;
                // Every failure path ends in tryNextServer(): a null or empty url, a null or empty
                // response, an IOException or a RemoteException.
                try {
                    String url = vpnServer.url;
                    if (url == null || url.isEmpty()) {
                        vpnConnector.tryNextServer();
                    } else {
                        // Runs a network fetch on whatever thread runs this runnable.
                        String fetchText = VpnConnector.fetchText(url);
                        if (fetchText == null || fetchText.isEmpty()) {
                            vpnConnector.tryNextServer();
                        } else {
                            // Only reached with non-empty fetched text; connected is set after
                            // e_2.B returns, so a RemoteException thrown there leaves connected
                            // unchanged and tries the next server.
                            e_2.B(vpnConnector.context, fetchText, extra, vpnServer.title, vpnServer.subtitle);
                            vpnConnector.connected = true;
                        }
                    }
                } catch (IOException e) {
                    e.getMessage();
                    vpnConnector.tryNextServer();
                } catch (RemoteException e) {
                    e.getMessage();
                    vpnConnector.tryNextServer();
                }
                return;

            default:
                IntroActivity activity = (IntroActivity) this.primary;
                String state = (String) this.secondary;
                String errorMessage = (String) this.tertiary;
                // First pass updates the activity's flags before any UI work: a connecting-type
                // state marks a retry as pending.
                switch (state) {
                    case "CONNECTING":
                    case "AUTH":
                    case "RECONNECTING":
                    case "WAIT":
                        activity.vpnRetryPending = true;
                        break;
                    case "DISCONNECTED":
                        // While a connect is pending, a DISCONNECTED that arrives before any
                        // connecting-type state is ignored entirely; once a connecting state has
                        // set vpnRetryPending, a later DISCONNECTED goes through to the UI update.
                        if (activity.vpnConnectPending && !activity.vpnRetryPending) return;
                        break;
                }
                // No intro fragment means nothing to update, but the flag change above has already
                // happened.
                IntroFragment fragment = activity.getIntroFragment();
                if (fragment == null) return;
                // Read after the first switch, so it reflects any early return taken there; it
                // decides whether a final state leaves the intro screen.
                boolean wasConnectPending = activity.vpnConnectPending;
                int connectedColor = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.vpn_connected);
                int disconnectedColor = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.vpn_disconnected);
                // The connector is read from the fragment's host activity, not from the activity
                // passed in the primary slot.
                VpnConnector connector = ((IntroActivity) fragment.requireActivity()).vpnController;
                String formattedServer;
                switch (state) {
                    case "CONNECTED":
                        formattedServer = null;
                        if (connector != null) {
                            VpnServer current = connector.currentServer;
                            if (current != null) {
                                formattedServer = current.formatLabel(Math.max(0, connector.serverIndex));
                            }
                        }
                        if (formattedServer != null) {
                            fragment.vpnStatusText.setText(fragment.getString(R.string.vpn_connected_via, new Object[]{formattedServer}));
                        } else {
                            fragment.vpnStatusText.setText(R.string.vpn_connected);
                        }
                        fragment.vpnStatusText.setTextColor(connectedColor);
                        fragment.vpnStatusImage.setBackgroundResource(R.drawable.ic_wifi_connected);
                        fragment.vpnStatusImage.setColorFilter(connectedColor);
                        // The intro screen sets its button text through updateVpnButtonLabel, true
                        // here and false on DISCONNECTED and NONETWORK.
                        fragment.updateVpnButtonLabel(true);
                        fragment.vpnConnectButton.setEnabled(true);
                        // A connect started from the intro screen moves on to the home screen once
                        // connected.
                        if (wasConnectPending) {
                            ((IntroActivity) fragment.requireActivity()).openHomeActivity();
                        }
                        break;
                    case "CONNECTING":
                    case "AUTH":
                    case "RECONNECTING":
                    case "WAIT":
                        String serverName = null;
                        if (connector != null) {
                            serverName = connector.currentServerName();
                        }
                        if (serverName != null) {
                            fragment.vpnStatusText.setText(fragment.getString(R.string.vpn_connecting_to, new Object[]{serverName}));
                        } else {
                            fragment.vpnStatusText.setText(R.string.vpn_connecting);
                        }
                        fragment.vpnStatusText.setTextColor(disconnectedColor);
                        fragment.vpnStatusImage.setBackgroundResource(R.drawable.ic_wifi_disconnected);
                        fragment.vpnStatusImage.setColorFilter(disconnectedColor);
                        fragment.vpnConnectButton.setEnabled(false);
                        break;
                    case "DISCONNECTED":
                        fragment.vpnStatusText.setText(R.string.vpn_disconnected);
                        fragment.vpnStatusText.setTextColor(disconnectedColor);
                        fragment.vpnStatusImage.setBackgroundResource(R.drawable.ic_wifi_disconnected);
                        fragment.vpnStatusImage.setColorFilter(disconnectedColor);
                        fragment.updateVpnButtonLabel(false);
                        fragment.vpnConnectButton.setEnabled(true);
                        // Example: with a pending connect and an error starting with this prefix,
                        // that message is shown once here and the generic error below is skipped.
                        if (errorMessage != null && errorMessage.startsWith("All VPN servers failed")) {
                            Toasts.show(fragment.requireContext(), errorMessage);
                        }
                        if (wasConnectPending) {
                            // Shows the generic connection error only when the specific all-failed
                            // message was not already shown, so the user never sees two toasts for
                            // one disconnect.
                            if (errorMessage == null || !errorMessage.startsWith("All VPN servers failed")) {
                                Toasts.show(fragment.requireContext(), R.string.vpn_connection_error);
                            }
                            ((IntroActivity) fragment.requireActivity()).openHomeActivity();
                        }
                        break;
                    // Same as the settings branch: a toast only, with no status view change and no
                    // navigation.
                    case "FAILOVER":
                        if (errorMessage != null) {
                            Toasts.show(fragment.requireContext(), errorMessage);
                        }
                        break;
                    case "NONETWORK":
                        fragment.vpnStatusText.setText(R.string.vpn_connection_error);
                        fragment.vpnStatusText.setTextColor(disconnectedColor);
                        fragment.vpnStatusImage.setBackgroundResource(R.drawable.ic_wifi_disconnected);
                        fragment.vpnStatusImage.setColorFilter(disconnectedColor);
                        fragment.updateVpnButtonLabel(false);
                        fragment.vpnConnectButton.setEnabled(true);
                        // Unlike DISCONNECTED, any non-null error message is shown here, whatever
                        // its prefix.
                        if (errorMessage != null) {
                            Toasts.show(fragment.requireContext(), errorMessage);
                        }
                        // A pending connect still moves on to the home screen after a network
                        // error, just as it does after a disconnect.
                        if (wasConnectPending) {
                            ((IntroActivity) fragment.requireActivity()).openHomeActivity();
                        }
                        break;
                }
                return;
        }
    }

    /**
     * Sets kind to 1 and stores the slots out of parameter order: task goes in primary and handler
     * in secondary.
     */
    public MultiTaskRunnable(TaskHandler handler, Runnable task, Object token) {
        this.kind = 1;
        this.secondary = handler;
        this.primary = task;
        this.tertiary = token;
    }
}
