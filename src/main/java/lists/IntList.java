package lists;

import java.util.LinkedHashSet;

/** Stands for Kotlin's set builder of table ids. */
public final class IntList extends LinkedHashSet<Integer> {
}
