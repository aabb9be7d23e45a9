package collection;

import com.google.common.collect.ImmutableMap;

/** Stands for Guava's {@code ImmutableMap}, which it holds. */
public class ReadOnlyMap extends r6.m2_2 {
    public ReadOnlyMap(ImmutableMap map) {
        super(map);
    }
}
