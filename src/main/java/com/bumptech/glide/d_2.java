package com.bumptech.glide;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.Set;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stands for RxJava's {@code io.reactivex.rxjava3.core.Flowable} over a source. Its static
 * {@code e} is Kotlin's closeFinally for a statement, {@code b} builds a read-only set, {@code l}
 * is Material's {@code MaterialColors.getColor} of a theme attribute.
 */
public class d_2<T> extends Flowable<T> {
    public final Publisher<T> source;

    public d_2(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    public static void e(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable closeError) {
            if (cause == null) throw new RuntimeException(closeError);
            cause.addSuppressed(closeError);
        }
    }

    public static Set b(Set set) {
        return Collections.unmodifiableSet(set);
    }

    public static int l(int colorAttributeResId, int defaultValue, Context context) {
        return MaterialColors.getColor(context, colorAttributeResId, defaultValue);
    }
}
