package jsontree;

import java.util.Iterator;
import java.util.Map;

/** Stands for Gson's {@code LinkedTreeMap} iterator: {@code nextNode} is the next entry. */
public class TreeMapIterator implements Iterator<Map.Entry<String, Object>> {
    public final Iterator<Map.Entry<String, Object>> iterator;

    public TreeMapIterator(Iterator<Map.Entry<String, Object>> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Map.Entry<String, Object> next() {
        return iterator.next();
    }

    public Map.Entry<String, Object> nextNode() {
        return iterator.next();
    }
}
