package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stands for Play services' {@code TaskCompletionSource}: {@code fail} is trySetException. */
public final class PendingTask {
    public final TaskCompletionSource source = new TaskCompletionSource();

    public void fail(Exception exception) {
        source.trySetException(exception);
    }
}
