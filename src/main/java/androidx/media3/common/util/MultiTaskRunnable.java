package androidx.media3.common.util;

import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.recyclerview.widget.h0_2;

import com.bumptech.glide.e_2;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.intro.IntroActivity;

import analytics.AnalyticsLogger;
import analytics.AnalyticsLoggerImpl;
import collections.CollectionUtils;
import config.ContentHolder;
import db.ObjectsUtil;
import effects.LiveFragment;
import emoji.CategoryReorderAdapter;
import emoji.EmojiLoaderTask;
import emoji.FontLoader;
import emoji.LoaderCallback;
import inject.LazyProvider;
import app.intro.IntroFragment;
import personalization.PersonalizationHolder;
import status.VpnStatusFragment;
import storage.PersonalizationStore;
import tasks.FrameBindingBase;
import tasks.TaskHandler;
import tasks.TaskTarget;
import transition.AnimationInfo;
import transition.TransitionHost;
import app.vpn.VpnConnector;
import vpn.VpnServer;
import web.JsWebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred tasks, selected by {@code kind}.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch run() takes; 0 to 11 have explicit cases, and any other value runs the
     * intro-screen VPN status update, whose arguments are cast from the three slots.
     */
    public final int kind;
    /**
     * The meaning and type of each slot depend on kind; run() casts them without checks, so a
     * mismatched kind and slot causes a ClassCastException when the task runs, not when it is
     * built.
     */
    public final Object primary, secondary, tertiary;

    public MultiTaskRunnable(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Logs a personalization assignment at most once per key and choice: the event is skipped
     * unless a logger exists, both choices and arms are non-empty, the key has a choice, and its
     * choiceId is non-empty.
     */
    private void logPersonalizationAssignment() {
        final PersonalizationHolder self = (PersonalizationHolder) this.primary;
        String key = (String) this.secondary;
        ContentHolder apiResponse = (ContentHolder) this.tertiary;
        PersonalizationStore manager = self.store;
        AnalyticsLogger logger = (AnalyticsLogger) ((LazyProvider) manager.analyticsProvider).get();
        // Returning early here leaves the assignments map untouched, so a later call with a logger
        // available can still record and log the same key.
        if (logger == null || apiResponse.choices.length() < 1 || apiResponse.arms.length() < 1) return;
        JSONObject choice = apiResponse.choices.optJSONObject(key);
        if (choice == null) return;
        String choiceId = choice.optString("choiceId");
        if (choiceId.isEmpty()) return;
        // The check and the put run under one lock on the shared map, so two concurrent calls for
        // the same key and choiceId log only once; the logging below runs outside the lock.
        synchronized ((Map) manager.assignments) {
            // A repeat of the choiceId already stored for this key logs nothing; a different
            // choiceId replaces the stored one and is logged again.
            if (choiceId.equals(((Map) manager.assignments).get(key))) return;
            ((Map) manager.assignments).put(key, choiceId);
        }
        Bundle bundle = new Bundle();
        bundle.putString("arm_key", key);
        bundle.putString("arm_value", apiResponse.arms.optString(key));
        bundle.putString("personalization_id", choice.optString("personalizationId"));
        // armIndex falls back to -1 when absent, so -1 in the event means no index was given.
        bundle.putInt("arm_index", choice.optInt("armIndex", -1));
        bundle.putString("group", choice.optString("group"));
        AnalyticsLoggerImpl analyticsLoggerImpl = (AnalyticsLoggerImpl) logger;
        analyticsLoggerImpl.logEvent("personalization_assignment", bundle);
        // A second event carries only the choiceId under "_fpid"; it is sent after the assignment
        // event, only when that event is sent.
        Bundle bundle2 = new Bundle();
        bundle2.putString("_fpid", choiceId);
        analyticsLoggerImpl.logEvent("_fpc", bundle2);
    }

    @Override
    public final void run() {
        final int i = this.kind;
        // Kept as the default label for the DISCONNECTED branch in case 6; NONETWORK swaps in the
        // connection-error label instead.
        int k = R.string.vpn_disconnected;
        switch (i) {
            case 0:
                Util.c((TaskTarget) this.primary, (TaskHandler) this.secondary, (FrameBindingBase) this.tertiary);
                return;
            case 1:
                Util.a((TaskHandler) this.secondary, (Runnable) this.primary, this.tertiary);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) this.primary, (Format) this.secondary, (DecoderReuseEvaluation) this.tertiary);
                return;
            case 3:
                AudioTrackAudioOutput.a((AudioTrack) this.primary, (Handler) this.secondary, (ListenerSet) this.tertiary);
                return;
            case 4:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.primary, (DrmSessionEventListener) this.secondary, (Exception) this.tertiary);
                return;
            case 5:
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) this.primary, (DrmSessionEventListener) this.secondary, (KeyRequestInfo) this.tertiary);
                return;
            case 6: {
                final VpnStatusFragment statusFragment = (VpnStatusFragment) this.primary;
                String state = (String) this.secondary;
                String errorMessage = (String) this.tertiary;
                // Returns without touching the binding when the fragment has no host activity,
                // since the color lookups below call requireContext().
                if (statusFragment.getHostActivity() == null) return;

                int connectedColor = compat.ColorCompat.getColor(statusFragment.requireContext(), R.color.vpn_connected);
                int disconnectedColor = compat.ColorCompat.getColor(statusFragment.requireContext(), R.color.vpn_disconnected);
                String formattedServer;

                // State names not listed here, such as an unknown string, fall through with no UI
                // change; a null state throws a NullPointerException from the string switch.
                switch (state) {
                    case "CONNECTED":
                        VpnConnector connector = statusFragment.vpnConnector;
                        formattedServer = null;
                        if (connector != null) {
                            VpnServer current = connector.currentServer;
                            if (current != null) {
                                // The index is clamped at 0, so a negative serverIndex (for
                                // example -1) is passed as 0.
                                formattedServer = current.formatLabel(Math.max(0, connector.serverIndex));
                            }
                        }
                        if (formattedServer != null) {
                            statusFragment.binding.statusText.setText(statusFragment.formatString(new Object[]{formattedServer}, R.string.vpn_connected_via));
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
                            statusFragment.binding.statusText.setText(statusFragment.formatString(new Object[]{serverName}, R.string.vpn_connecting_to));
                        } else {
                            statusFragment.binding.statusText.setText(R.string.vpn_connecting);
                        }
                        statusFragment.binding.statusText.setTextColor(disconnectedColor);
                        statusFragment.binding.statusIcon.setBackgroundResource(R.drawable.ic_wifi_disconnected);
                        statusFragment.binding.statusIcon.setColorFilter(disconnectedColor);
                        // The button stays disabled while a connection attempt is in flight; only
                        // CONNECTED, DISCONNECTED and NONETWORK enable it again.
                        statusFragment.binding.connectButton.setEnabled(false);
                        break;
                    case "DISCONNECTED":
                    case "NONETWORK":
                        statusFragment.binding.statusText.setText("NONETWORK".equals(state) ? R.string.vpn_connection_error : k);
                        statusFragment.binding.statusText.setTextColor(disconnectedColor);
                        statusFragment.binding.statusIcon.setBackgroundResource(R.drawable.ic_wifi_disconnected);
                        statusFragment.binding.statusIcon.setColorFilter(disconnectedColor);
                        statusFragment.binding.connectButton.setText(R.string.vpn_connect);
                        statusFragment.binding.connectButton.setEnabled(true);
                        // Only the all-servers-failed message is shown here, as a long toast;
                        // other disconnect messages are dropped.
                        if (errorMessage != null && errorMessage.startsWith("All VPN servers failed")) {
                            Toast.makeText(statusFragment.requireContext(), errorMessage, 1).show();
                        }
                        break;
                    // FAILOVER shows a short toast and leaves the status text, icon and button
                    // unchanged.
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
                try {
                    String url = vpnServer.url;
                    // A server with no URL, an empty fetch result, or an IOException or
                    // RemoteException all move on to the next server the same way; connected is
                    // set only after the fetched text has been passed on.
                    if (url == null || url.isEmpty()) {
                        vpnConnector.tryNextServer();
                    } else {
                        String fetchText = VpnConnector.fetchText(url);
                        if (fetchText == null || fetchText.isEmpty()) {
                            vpnConnector.tryNextServer();
                        } else {
                            e_2.B(vpnConnector.context, fetchText, extra, vpnServer.title, vpnServer.subtitle);
                            // Set only after the call above returns without throwing; if it
                            // throws, connected keeps its old value and the next server is tried.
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

            case 8:
                EmojiLoaderTask loaderTask = (EmojiLoaderTask) this.primary;
                com.bumptech.glide.f_2 callback = (com.bumptech.glide.f_2) this.secondary;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.tertiary;
                try {
                    h0_2 fontConfig = e_2.g(loaderTask.context);
                    // A missing font config is turned into an exception so that it reaches the
                    // same failure path as load errors below.
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    CategoryReorderAdapter reorderAdapter = (CategoryReorderAdapter) (FontLoader) fontConfig.b;
                    // The executor is stored under the adapter's lock before load() starts, so
                    // work started by the loader can use it.
                    synchronized (reorderAdapter.lock) {
                        reorderAdapter.executor = executor;
                    }
                    ((FontLoader) fontConfig.b).load(new LoaderCallback(callback, executor));
                } catch (Throwable th) {
                    callback.o(th);
                    executor.shutdown();
                }
                return;
            case 9:
                JsWebView webView = (JsWebView) this.primary;
                String name = (String) this.secondary;
                ArrayList args = (ArrayList) this.tertiary;
                // Builds a call such as "javascript:f(1,2)" from args [1, 2]; the arguments are
                // joined with their string forms, so strings must already be quoted JavaScript
                // literals.
                webView.loadUrl("javascript:" + name + "(" + CollectionUtils.joinToString(args, ",", null, null, null, 62) + ")");
                return;
            case 10:
                TransitionHost transitionHost = (TransitionHost) this.primary;
                View view = (View) this.secondary;
                LiveFragment animationInfo = (AnimationInfo) this.tertiary;
                ObjectsUtil.checkNotNull(transitionHost, "this$0");
                ObjectsUtil.checkNotNull(animationInfo, "$animationInfo");
                // The view transition is ended before the animation is marked complete.
                transitionHost.container.endViewTransition(view);
                animationInfo.complete();
                return;
            case 11:
                logPersonalizationAssignment();
                return;
            default:
                IntroActivity activity = (IntroActivity) this.primary;
                String state = (String) this.secondary;
                String errorMessage = (String) this.tertiary;
                // The first switch only updates the retry flag and may drop the event; the second
                // switch, further down, updates the UI.
                switch (state) {
                    case "CONNECTING":
                    case "AUTH":
                    case "RECONNECTING":
                    case "WAIT":
                        // Marks that an attempt is in progress, so a DISCONNECTED that follows is
                        // shown and not dropped.
                        activity.vpnRetryPending = true;
                        break;
                    case "DISCONNECTED":
                        // While a connect is pending and no attempt has started yet, a
                        // DISCONNECTED is ignored, so the intro screen does not leave early on the
                        // state it starts from.
                        if (activity.vpnConnectPending && !activity.vpnRetryPending) return;
                        break;
                }
                IntroFragment fragment = activity.getIntroFragment();
                if (fragment == null) return;
                // Read once before the UI updates, so every later branch sees the same value even
                // if openHomeActivity changes the flag.
                boolean wasConnectPending = activity.vpnConnectPending;
                int connectedColor = compat.ColorCompat.getColor(fragment.requireContext(), R.color.vpn_connected);
                int disconnectedColor = compat.ColorCompat.getColor(fragment.requireContext(), R.color.vpn_disconnected);
                VpnConnector connector = ((IntroActivity) fragment.requireHostActivity()).vpnController;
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
                            fragment.vpnStatusText.setText(fragment.formatString(new Object[]{formattedServer}, R.string.vpn_connected_via));
                        } else {
                            fragment.vpnStatusText.setText(R.string.vpn_connected);
                        }
                        fragment.vpnStatusText.setTextColor(connectedColor);
                        fragment.vpnStatusImage.setBackgroundResource(R.drawable.ic_wifi_connected);
                        fragment.vpnStatusImage.setColorFilter(connectedColor);
                        fragment.updateVpnButtonLabel(true);
                        fragment.vpnConnectButton.setEnabled(true);
                        // A connect started from the intro screen moves on to the home screen as
                        // soon as it succeeds.
                        if (wasConnectPending) {
                            ((IntroActivity) fragment.requireHostActivity()).openHomeActivity();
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
                            fragment.vpnStatusText.setText(fragment.formatString(new Object[]{serverName}, R.string.vpn_connecting_to));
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
                        if (errorMessage != null && errorMessage.startsWith("All VPN servers failed")) {
                            com.bumptech.glide.g_2.E(fragment.requireContext(), errorMessage);
                        }
                        // A pending connect still moves on to the home screen after a failure; the
                        // generic error is shown only when the all-servers-failed message was not
                        // already shown above.
                        if (wasConnectPending) {
                            if (errorMessage == null || !errorMessage.startsWith("All VPN servers failed")) {
                                com.bumptech.glide.g_2.D(fragment.requireContext(), R.string.vpn_connection_error);
                            }
                            ((IntroActivity) fragment.requireHostActivity()).openHomeActivity();
                        }
                        break;
                    case "FAILOVER":
                        if (errorMessage != null) {
                            com.bumptech.glide.g_2.E(fragment.requireContext(), errorMessage);
                        }
                        break;
                    // Unlike DISCONNECTED, any error message is shown here, and a pending connect
                    // always moves on to the home screen.
                    case "NONETWORK":
                        fragment.vpnStatusText.setText(R.string.vpn_connection_error);
                        fragment.vpnStatusText.setTextColor(disconnectedColor);
                        fragment.vpnStatusImage.setBackgroundResource(R.drawable.ic_wifi_disconnected);
                        fragment.vpnStatusImage.setColorFilter(disconnectedColor);
                        fragment.updateVpnButtonLabel(false);
                        fragment.vpnConnectButton.setEnabled(true);
                        if (errorMessage != null) {
                            com.bumptech.glide.g_2.E(fragment.requireContext(), errorMessage);
                        }
                        if (wasConnectPending) {
                            ((IntroActivity) fragment.requireHostActivity()).openHomeActivity();
                        }
                        break;
                }
                return;
        }
    }

    /**
     * Shorthand for kind 1; it fills the same slots that run() reads for that case: the task in
     * primary, the handler in secondary and the token in tertiary.
     */
    public MultiTaskRunnable(TaskHandler handler, Runnable task, Object token) {
        this.kind = 1;
        this.secondary = handler;
        this.primary = task;
        this.tertiary = token;
    }
}
