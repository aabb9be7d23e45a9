package common;

import kotlin.Unit;

/** Stands for Kotlin's {@code kotlin.Unit}. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
