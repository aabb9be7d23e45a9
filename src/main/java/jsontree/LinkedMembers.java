package jsontree;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands for Gson's {@code LinkedTreeMap} of an object's members: its entry set is an {@link EntrySet}. */
public class LinkedMembers extends LinkedHashMap<String, Object> {
    @Override
    public EntrySet entrySet() {
        return new EntrySet(super.entrySet());
    }
}
