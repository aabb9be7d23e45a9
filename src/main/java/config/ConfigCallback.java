package config;

import android.app.Activity;

import app.intro.IntroRetryTask;

/**
 * Where the remote config's outcome goes: the intro screen, on whose UI thread a retry task runs
 * (0 the config loaded, 1 it failed, 2 it timed out).
 */
public final class ConfigCallback {
    public final Object target;

    public ConfigCallback(Object target) {
        this.target = target;
    }

    public void onConfigLoaded() {
        ((Activity) target).runOnUiThread(new IntroRetryTask(this, 0));
    }

    public void onConfigError() {
        ((Activity) target).runOnUiThread(new IntroRetryTask(this, 1));
    }

    public void onConfigTimeout() {
        ((Activity) target).runOnUiThread(new IntroRetryTask(this, 2));
    }
}
