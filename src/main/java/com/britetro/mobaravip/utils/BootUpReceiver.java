/*
 * On any broadcast it receives, schedules DelayedLaunchTask with the context and intent to run 3.5
 * seconds later on the main thread.
 */
package com.britetro.mobaravip.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import task.DelayedLaunchTask;

public class BootUpReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        new Handler().postDelayed(new DelayedLaunchTask(context, 5, intent), 3500L);
    }
}
