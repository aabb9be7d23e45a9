/*
 * Schedules a command that reports into the holder, returning its ScheduledFuture.
 */
package app.executor;

import app.delegate.DelegatingHandler;

import java.util.concurrent.ScheduledFuture;

public interface ScheduleAction {
    ScheduledFuture schedule(final DelegatingHandler holder);
}
