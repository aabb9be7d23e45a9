package x3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/** Stands for Glide's {@code BitmapResource}, which it holds. */
public final class c_2 {
    public final BitmapResource resource;

    public c_2(Bitmap bitmap, r3.a_2 pool) {
        // BitmapResource.obtain gives null for a null bitmap, which leaves resource null.
        this.resource = BitmapResource.obtain(bitmap, pool.pool);
    }
}
