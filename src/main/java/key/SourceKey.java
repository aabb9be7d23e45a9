package key;

/** Stands for Glide's {@code com.bumptech.glide.load.Key}. */
public interface SourceKey extends com.bumptech.glide.load.Key {
}
