package r6;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** Stands for Guava's {@code ImmutableSet} and forwards to it: {@code g_3} is its iterator. */
public class k2_2 extends AbstractSet {
    public final Set set;

    public k2_2(Set set) {
        this.set = set;
    }

    public y2 g_3() {
        return new y2(set.iterator());
    }

    @Override
    public Iterator iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
