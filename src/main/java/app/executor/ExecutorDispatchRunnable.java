/*
 * Runs on the scheduler's thread and only hands the command to the executor's backgroundExecutor,
 * wrapped in a ReportingRunnable that reports into the holder's future. kind picks the reporting
 * mode: 0 reports failures and rethrows them, 1 completes the future when the command returns, and
 * any other kind reports failures only.
 */
package app.executor;

import app.delegate.DelegatingHandler;

public final class ExecutorDispatchRunnable implements Runnable {
    public final int kind;
    public final DelegatingScheduler executor;
    public final Runnable command;
    public final DelegatingHandler holder;

    public ExecutorDispatchRunnable(final DelegatingScheduler executor, final Runnable command, final DelegatingHandler holder, final int kind) {
        this.kind = kind;
        this.executor = executor;
        this.command = command;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                this.executor.backgroundExecutor.execute(new ReportingRunnable(this.command, this.holder, 1));
                return;
            }
            case 1: {
                this.executor.backgroundExecutor.execute(new ReportingRunnable(this.command, this.holder, 2));
                return;
            }
            case 0: {
                this.executor.backgroundExecutor.execute(new ReportingRunnable(this.command, this.holder, 0));
            }
        }
    }
}
