package resources;

/** Stands for Glide's {@code com.bumptech.glide.load.engine.Resource}. */
public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
