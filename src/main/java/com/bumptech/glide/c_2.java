package com.bumptech.glide;

/** Stands for Glide's {@code com.bumptech.glide.Glide}, which it holds; {@code d} is Glide.with. */
public final class c_2 {
    public static image.ImageRequests d(android.content.Context context) {
        return new image.ImageRequests(Glide.with(context));
    }

    public final Glide glide;

    public c_2(Glide glide) {
        this.glide = glide;
    }
}
