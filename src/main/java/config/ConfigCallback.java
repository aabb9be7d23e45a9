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

    /**
     * These may be called from any thread; the retry task always runs on the activity's UI thread.
     * target must be an Activity, or the cast throws.
     */
    public void onConfigLoaded() {
        ((Activity) target).runOnUiThread(new IntroRetryTask(this, 0));
    }

    public void onConfigError() {
        ((Activity) target).runOnUiThread(new IntroRetryTask(this, 1));
    }

    public void onConfigTimeout() {
        ((Activity) target).runOnUiThread(new IntroRetryTask(this, 2));
    }

    /** How long the remote config may take before the intro screen gives up on it. */
    public static final long TIMEOUT_MS = 10_000L;

    /** The fetch's timeout (a thread's job): reports it unless the fetch has answered first. */
    public static void awaitTimeout(boolean[] isCompleted, ConfigCallback callback) {
        try {
            Thread.sleep(TIMEOUT_MS);
        } catch (InterruptedException e) {
            // An interrupt cancels the timeout without reporting anything.
            return;
        }
        // The shared flag picks a single winner under this lock: whichever side sets it first
        // reports, and the other stays silent.
        synchronized (isCompleted) {
            if (isCompleted[0]) return;
            isCompleted[0] = true;
        }
        // The callback is reported outside the lock, so it never runs while holding it.
        callback.onConfigTimeout();
    }
}
