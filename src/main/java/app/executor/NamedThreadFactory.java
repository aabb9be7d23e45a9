/*
 * Creates threads through the platform default thread factory and names each one with the prefix
 * and a running number. The runnable is first wrapped in a t_2 that is given this factory;
 * newThread itself never reads priority or threadPolicy, which travel only as part of the factory
 * handed to that wrapper.
 */
package app.executor;

import android.os.StrictMode;

import androidx.media3.common.t_2;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final AtomicLong threadCount = new AtomicLong();
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(final String namePrefix, final int priority, final StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(final Runnable r) {
        final t_2 wrapped = new t_2(this, 16, r);
        final Thread thread = defaultFactory.newThread(wrapped);
        Locale locale = Locale.ROOT;
        // getAndIncrement gives each thread a distinct number even when threads are created
        // concurrently, starting at 0, so the first thread with prefix "Io" is named "Io Thread
        // #0".
        final long number = threadCount.getAndIncrement();
        thread.setName(namePrefix + " Thread #" + number);
        return thread;
    }
}
