package frame;

import com.bumptech.glide.load.Key;

import key.SourceKey;

/** Stands for Glide's {@code ModelLoader.LoadData}: the source key and the fetcher. */
public final class FrameBindingBase {
    /**
     * Both fields are final, so changing either needs a new instance.
     */
    public final SourceKey sourceKey;
    public final Fetcher fetcher;

    public FrameBindingBase(SourceKey sourceKey, Fetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }

    /** Glide's {@code DataFetcher}: {@code d} is getDataSource. */
    public interface Fetcher {
        com.bumptech.glide.load.DataSource d();
    }
}
