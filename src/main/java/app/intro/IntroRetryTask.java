/*
 * Runs follow-up work on an intro activity held as the callback's target. Kind 0 loads the
 * background image into the binding, then requests permissions. Kind 1 and any other kind share
 * one body: they toast a connection message, then request permissions. The message depends on
 * whether the device has an active network.
 */
package app.intro;

import app.util.Toasts;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.intro.IntroActivity;

import app.binding.ActivityIntroBinding;

import config.ConfigCallback;

public final class IntroRetryTask implements Runnable {
    public final int kind;
    public final ConfigCallback owner;

    public IntroRetryTask(ConfigCallback configCallback, int i) {
        this.kind = i;
        this.owner = configCallback;
    }

    @Override
    public final void run() {
        // Default message, replaced only when a network is present.
        int messageId = R.string.no_internet_connection;
        ConfigCallback configCallback = this.owner;
        switch (this.kind) {
            case 0:
                IntroActivity introActivity = (IntroActivity) configCallback.target;
                introActivity.loadBackground(((ActivityIntroBinding) introActivity.binding).backgroundImage);
                IntroActivity.requestPermissions(introActivity);
                return;
            case 1:
                IntroActivity introActivity2 = (IntroActivity) configCallback.target;
                // Looks up the connectivity service by its name string; a null manager keeps the
                // no-internet message.
                ConnectivityManager connectivityManager = (ConnectivityManager) introActivity2.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // With an active connected or connecting network the toast blames the server;
                    // with none, or no manager, it reports no internet.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                        messageId = R.string.cant_connect_to_server;
                    }
                }
                // Permissions are requested after the toast in both the kind-1 path and the
                // default path.
                Toasts.show(introActivity2, messageId);
                IntroActivity.requestPermissions(introActivity2);
                return;
            default:
                IntroActivity introActivity3 = (IntroActivity) configCallback.target;
                ConnectivityManager connectivityManager2 = (ConnectivityManager) introActivity3.getSystemService("connectivity");
                if (connectivityManager2 != null) {
                    NetworkInfo activeNetworkInfo2 = connectivityManager2.getActiveNetworkInfo();
                    if (activeNetworkInfo2 != null && activeNetworkInfo2.isConnectedOrConnecting()) {
                        messageId = R.string.cant_connect_to_server;
                    }
                }
                Toasts.show(introActivity3, messageId);
                IntroActivity.requestPermissions(introActivity3);
                return;
        }
    }
}
