package com.bumptech.glide;

/** Stands for Glide's {@code com.bumptech.glide.Glide}, which it holds. */
public final class c_2 {
    /**
     * Set once in the constructor; the holder keeps nothing else.
     */
    public final Glide glide;

    public c_2(Glide glide) {
        this.glide = glide;
    }
}
