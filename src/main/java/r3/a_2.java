package r3;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Stands for Glide's {@code BitmapPool}, which it holds. */
public final class a_2 {
    public final BitmapPool pool;

    /**
     * Keeps the pool as given. Nothing is taken from it or returned to it here.
     */
    public a_2(BitmapPool pool) {
        this.pool = pool;
    }
}
