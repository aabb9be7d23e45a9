package app.check;

import kotlin.jvm.internal.Intrinsics;

/** Stands for Kotlin's {@code kotlin.jvm.internal.Intrinsics}: {@code checkNotNull} is checkNotNullParameter. */
public final class NullChecks {
    public static void checkNotNull(Object value, String name) {
        // Throws when value is null, and name goes into the error message.
        Intrinsics.checkNotNullParameter(value, name);
    }
}
