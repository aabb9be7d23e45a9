package db;

import kotlin.jvm.internal.Intrinsics;

/** Stands for Kotlin's {@code Intrinsics}: {@code e} is checkNotNullParameter. */
public final class h_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
