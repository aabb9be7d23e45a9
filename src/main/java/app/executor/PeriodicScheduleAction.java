/*
 * Schedules repeated runs of a Runnable on the executor's scheduler. kind 0 runs at a fixed rate
 * and reports each failure while rethrowing it; any other kind runs with a fixed delay and only
 * reports failures. The scheduled runnable is an ExecutorDispatchRunnable, so the command itself
 * runs on the background executor and never completes the future normally.
 */
package app.executor;

import app.delegate.DelegatingHandler;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicScheduleAction implements ScheduleAction {
    public final int kind;
    public final DelegatingScheduler executor;
    public final Runnable command;
    public final TimeUnit unit;
    public final long delay;
    public final long initialDelay;

    public PeriodicScheduleAction(final DelegatingScheduler executor, final Runnable command, final long initialDelay, final long delay, final TimeUnit unit, final int kind) {
        this.kind = kind;
        this.executor = executor;
        this.command = command;
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(final DelegatingHandler holder) {
        switch (this.kind) {
            default: {
                final DelegatingScheduler executor = this.executor;
                // The fixed delay counts from when the hand-off to the background executor
                // returns, not from when the command finishes.
                return executor.scheduler.scheduleWithFixedDelay(new ExecutorDispatchRunnable(executor, this.command, holder, 2), this.initialDelay, this.delay, this.unit);
            }
            case 0: {
                final DelegatingScheduler executor = this.executor;
                return executor.scheduler.scheduleAtFixedRate(new ExecutorDispatchRunnable(executor, this.command, holder, 0), this.initialDelay, this.delay, this.unit);
            }
        }
    }
}
