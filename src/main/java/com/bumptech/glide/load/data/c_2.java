package com.bumptech.glide.load.data;

/** Stands for Glide's {@code DataFetcher.DataCallback}: {@code f} onDataReady, {@code c} onLoadFailed. */
public interface c_2 {
    /**
     * f receives the fetched data; c receives the exception when fetching fails.
     */
    void f(Object data);

    void c(Exception e);
}
