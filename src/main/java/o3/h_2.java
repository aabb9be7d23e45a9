package o3;

import com.bumptech.glide.load.Options;

/** Stands for Glide's {@code com.bumptech.glide.load.Options}, which it holds. */
public final class h_2 {
    /**
     * Every holder starts with its own empty Options.
     */
    public final Options options = new Options();
}
