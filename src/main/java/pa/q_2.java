package pa;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for Kotlin's {@code kotlin.collections.EmptyList}: {@code s} is its instance. */
public final class q_2 {
    public static final List s = CollectionsKt.emptyList();
}
