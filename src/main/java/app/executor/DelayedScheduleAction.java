/*
 * Schedules a single delayed run of a command on the executor's scheduler, for ScheduledFutureTask
 * to wrap. kind 0 takes the command as a Runnable, whose run is handed on to the background
 * executor and completes the future when it returns. Any other kind takes the command as a
 * Callable wrapped in a TaskRunnable.
 */
package app.executor;

import app.delegate.DelegatingHandler;
import app.task.TaskRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedScheduleAction implements ScheduleAction {
    public final int kind;
    public final DelegatingScheduler executor;
    public final TimeUnit unit;
    public final Object command;
    public final long delay;

    public DelayedScheduleAction(final DelegatingScheduler executor, final Object command, final long delay, final TimeUnit unit, final int kind) {
        this.kind = kind;
        this.executor = executor;
        this.command = command;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(final DelegatingHandler holder) {
        switch (this.kind) {
            default: {
                final DelegatingScheduler executor = this.executor;
                // Precondition: for any kind but 0 the command must be a Callable, or this cast
                // throws ClassCastException.
                return executor.scheduler.schedule(new TaskRunnable(executor, (Callable) this.command, holder, 2), this.delay, this.unit);
            }
            case 0: {
                final DelegatingScheduler executor = this.executor;
                return executor.scheduler.schedule(new ExecutorDispatchRunnable(executor, (Runnable) this.command, holder, 1), this.delay, this.unit);
            }
        }
    }
}
