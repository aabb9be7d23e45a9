package r6;

import com.google.common.collect.ImmutableMap;

import java.util.AbstractMap;
import java.util.Set;

/** Stands for Guava's {@code ImmutableMap} and forwards to it; its key set is a {@link k2_2}. */
public class m2_2 extends AbstractMap {
    public final ImmutableMap map;

    public m2_2(ImmutableMap map) {
        this.map = map;
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public k2_2 keySet() {
        return new k2_2(map.keySet());
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }
}
