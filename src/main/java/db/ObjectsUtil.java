package db;

import kotlin.jvm.internal.Intrinsics;

/** Stands for Kotlin's {@code Intrinsics.checkNotNullParameter}. */
public final class ObjectsUtil {
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
