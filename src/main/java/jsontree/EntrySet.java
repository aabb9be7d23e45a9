package jsontree;

import java.util.AbstractSet;
import java.util.Map;
import java.util.Set;

/** Stands for Gson's {@code LinkedTreeMap.EntrySet}: its iterator is a {@link TreeMapIterator}. */
public class EntrySet extends AbstractSet<Map.Entry<String, Object>> {
    public final Set<Map.Entry<String, Object>> entries;

    public EntrySet(Set<Map.Entry<String, Object>> entries) {
        this.entries = entries;
    }

    @Override
    public TreeMapIterator iterator() {
        return new TreeMapIterator(entries.iterator());
    }

    @Override
    public int size() {
        return entries.size();
    }
}
