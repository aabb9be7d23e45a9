package task;

import android.content.Context;
import android.content.Intent;

import com.britetro.mobaravip.ui.intro.IntroActivity;

/** Started by the boot receiver (kind 5): opens the app at its intro screen in a new task. */
public final class DelayedLaunchTask implements Runnable {
    public final Context context;
    public final int kind;
    public final Intent intent;

    public DelayedLaunchTask(Context context, int kind, Intent intent) {
        this.context = context;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void run() {
        Intent launch = new Intent(context, IntroActivity.class);
        // Required because the context may not be an activity, as with a boot receiver's; without
        // it startActivity throws.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }
}
