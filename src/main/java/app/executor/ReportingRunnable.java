/*
 * Runs a task and reports its outcome into the ScheduledFutureTask found as the holder's target,
 * in the way kind selects.
 */
package app.executor;

import app.delegate.DelegatingHandler;
import app.future.AbstractSettableFuture;

public final class ReportingRunnable implements Runnable {
    // 0: report the failure and rethrow it, 1: report the failure only, otherwise: complete the future
    public final int kind;
    public final Runnable task;
    public final DelegatingHandler holder;

    public ReportingRunnable(final Runnable task, final DelegatingHandler holder, final int kind) {
        super();
        this.kind = kind;
        this.task = task;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Single-shot mode: a normal return completes the future with null and an
                // Exception fails it, and either way run returns normally. Only Exception is
                // caught, so an Error escapes without reaching the future.
                final AbstractSettableFuture future = (ScheduledFutureTask) this.holder.target;
                try {
                    this.task.run();
                    future.set(null);
                    return;
                } catch (Exception ex) {
                    future.setException(ex);
                    return;
                }
            }
            case 1: {
                try {
                    // Nothing is set on success, so repeated runs leave the future open until a
                    // failure ends it.
                    this.task.run();
                    return;
                } catch (Exception ex2) {
                    ((ScheduledFutureTask) this.holder.target).setException(ex2);
                    return;
                }
            }
            case 0: {
                try {
                    // The failure is stored before it is rethrown, so the future already holds it
                    // when the exception reaches the background executor's thread.
                    this.task.run();
                    return;
                } catch (Exception ex3) {
                    ((ScheduledFutureTask) this.holder.target).setException(ex3);
                    throw ex3;
                }
            }
        }
    }
}
