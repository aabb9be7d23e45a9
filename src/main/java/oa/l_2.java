package oa;

import kotlin.Unit;

/** Stands for Kotlin's {@code kotlin.Unit}: {@code a} is its instance. */
public final class l_2 {
    public static final Unit a = Unit.INSTANCE;
}
