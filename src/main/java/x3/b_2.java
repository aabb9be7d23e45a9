package x3;

import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import java.io.File;

/** Stands for Glide's {@code BitmapEncoder}: {@code c} encodes the bitmap into the file. */
public final class b_2 {
    public final BitmapEncoder encoder = new BitmapEncoder();

    public boolean c(c_2 bitmap, File file, o3.h_2 options) {
        // Returns whether the encoder wrote the resource's bitmap into the file.
        return encoder.encode(bitmap.resource, file, options.options);
    }
}
