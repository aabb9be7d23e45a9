package source;

import com.bumptech.glide.load.DataSource;

/** Stands for Glide's {@code DiskCacheStrategy}: whether data from a source is cached. */
public final class CacheStrategy {
    public final com.bumptech.glide.load.engine.DiskCacheStrategy strategy;

    public CacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Whether data from dataSource may be written to disk, as the wrapped strategy decides.
     */
    public boolean isCacheable(DataSource dataSource) {
        return strategy.isDataCacheable(dataSource);
    }
}
