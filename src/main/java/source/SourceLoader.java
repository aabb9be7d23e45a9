package source;

import frame.FrameBindingBase;

import key.SourceKey;

/** Stands for Glide's {@code SourceGenerator}: the load it waits on and where its results go. */
public final class SourceLoader {
    public FrameBindingBase loadingData;
    public FetchCallback callback;
    public SourceKey originalKey;
    /**
     * In Glide, data waiting to be written to the disk cache before decoding; null when none is
     * pending.
     */
    public Object dataToCache;
    public Helper helper;

    /** Glide's {@code DecodeHelper}, as far as the loader reads it. */
    public static final class Helper {
        public CacheStrategy cacheStrategy;
    }
}
