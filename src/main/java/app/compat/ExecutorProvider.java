/*
 * Serves several roles from one class, with the constructor's kind choosing the branch each time a
 * method runs. As a component factory, create resolves a background, blocking or lightweight
 * scheduled executor from the container, or falls back to a default executor. As a function, apply
 * turns an Integer or a List into a Boolean test. The static helpers read and write Configuration
 * fields, cast to a back dispatcher and stream a CharSequence's characters, and they ignore kind.
 */
package app.compat;

import android.content.res.Configuration;
import android.window.OnBackInvokedDispatcher;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

import com.google.firebase.components.ComponentFactory;

import app.executor.DefaultExecutor;

import io.reactivex.rxjava3.functions.Function;

import value.ValueHolder;

import java.util.stream.IntStream;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider implements Function<Object, Object>, Runnable, ComponentFactory<Object> {
    /**
     * Fixed at construction and read by both create and apply; a kind without a case in one switch
     * takes that switch's default branch.
     */
    public final int kind;

    public ExecutorProvider(final int i) {
        this.kind = i;
    }

    @Override
    public Object create(final ComponentContainer container) {
        // Kinds 6, 7 and 8 return the registrar's scheduled executors. Every other kind returns
        // DefaultExecutor.INSTANCE.
        switch (this.kind) {
            case 6:
                return container.get(Qualified.qualified(Background.class, ScheduledExecutorService.class));
            case 7:
                return container.get(Qualified.qualified(Blocking.class, ScheduledExecutorService.class));
            case 8:
                return container.get(Qualified.qualified(Lightweight.class, ScheduledExecutorService.class));
            default:
                return DefaultExecutor.INSTANCE;
        }
    }

    /**
     * Empty body, so running it has no effect.
     */
    @Override
    public void run() {}

    public static int getFontWeightAdjustment(Configuration o) {
        return o.fontWeightAdjustment;
    }

    /**
     * The cast throws ClassCastException when o is not an OnBackInvokedDispatcher; a null o comes
     * back as null.
     */
    public static OnBackInvokedDispatcher asBackInvokedDispatcher(Object o) {
        return (OnBackInvokedDispatcher) o;
    }

    /**
     * Yields one int per Unicode code point, joining surrogate pairs, so a character outside the
     * Basic Multilingual Plane gives one element here but two from charStream.
     */
    public static IntStream codePointStream(CharSequence charSequence) {
        return charSequence.codePoints();
    }

    /**
     * Changes the given Configuration in place and returns nothing.
     */
    public static void setColorMode(Configuration o, int v) {
        o.colorMode = v;
    }

    public static int getColorMode(Configuration o) {
        return o.colorMode;
    }

    public static IntStream charStream(CharSequence charSequence) {
        return charSequence.chars();
    }

    @Override
    public Object apply(final Object o) {
        // Kinds 23, 24, 26 and 27 test for zero, and kind 25 tests for at most one. o must be an
        // Integer for these kinds or the cast throws. Any other kind expects a List and gives
        // whether it is empty, as the Boolean that its consumers read.
        switch (this.kind) {
            case 23:
                return ((Integer) o).intValue() == 0;
            case 24:
                return ((Integer) o).intValue() == 0;
            case 25:
                return ((Integer) o).intValue() <= 1;
            case 26:
                return ((Integer) o).intValue() == 0;
            case 27:
                return ((Integer) o).intValue() == 0;
            default:
                {
                    Boolean empty = ((List) o).isEmpty();
                    return empty;
                }
        }
    }
}
