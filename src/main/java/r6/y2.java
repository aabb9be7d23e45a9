package r6;

import java.util.Iterator;

/** Stands for Guava's {@code UnmodifiableIterator}, over the iterator it holds. */
public class y2 implements Iterator {
    public final Iterator iterator;

    public y2(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
