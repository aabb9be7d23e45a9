package collection;

import com.google.common.collect.ImmutableMap;

/**
 * Stands for Guava's {@code ImmutableMap.Builder}: {@code build(true)} is buildOrThrow, which
 * refuses a key put twice.
 */
public final class MapBuilder {
    public final ImmutableMap.Builder builder;

    public MapBuilder(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public MapBuilder put(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public ReadOnlyMap build(boolean throwOnDuplicateKey) {
        return new ReadOnlyMap(throwOnDuplicateKey ? builder.buildOrThrow() : builder.buildKeepingLast());
    }
}
