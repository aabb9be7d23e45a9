/*
 * A settable future that schedules its own work as soon as it is built and forwards delay queries,
 * ordering and cancellation to the ScheduledFuture returned for that work.
 */
package app.executor;

import app.delegate.DelegatingHandler;
import app.future.AbstractSettableFuture;
import app.future.Cancellation;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureTask extends AbstractSettableFuture implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledFutureTask(final ScheduleAction scheduleAction) {
        super();
        // This holder is what the scheduled runnables later read to find the future to complete or
        // fail.
        this.delegate = scheduleAction.schedule(new DelegatingHandler(7, this));
    }

    @Override
    public final void afterDone() {
        // Once this future is done, the scheduled work is cancelled, with interruption only when
        // the stored value is a Cancellation marked interrupted.
        this.delegate.cancel(this.value instanceof Cancellation && ((Cancellation) this.value).interrupted);
    }

    @Override
    public final int compareTo(final Object o) {
        final Delayed delayed = (Delayed) o;
        return this.delegate.compareTo(delayed);
    }

    @Override
    public final long getDelay(final TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }
}
