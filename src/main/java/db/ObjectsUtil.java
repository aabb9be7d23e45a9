package db;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands for Kotlin's {@code Intrinsics}: checkNotNullParameter, checkNotNull ({@code checkNotNullValue})
 * and areEqual.
 */
public final class ObjectsUtil {
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullValue(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
