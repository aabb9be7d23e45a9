package collection;

import androidx.collection.SimpleArrayMap;

/** Stands for AndroidX's {@code androidx.collection.SimpleArrayMap}. */
public class SimpleMap<K, V> extends SimpleArrayMap<K, V> {
}
