package q3;

/** Stands for Glide's {@code com.bumptech.glide.load.engine.Resource}: {@code get} gives the resource. */
public interface z_2 {
    /**
     * Callers cast the result, since nothing here fixes its type.
     */
    Object get();
}
