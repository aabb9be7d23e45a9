package pa;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for Kotlin's {@code kotlin.collections.CollectionsKt}: {@code l0} toMutableList, {@code c0} firstOrNull. */
public final class i_2 {
    public static List l0(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static Object c0(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
