/*
 * Lets a fetcher report back: a request to be run again, data that is ready with its keys and
 * source, or a failure with its cause.
 */
package source;

import com.bumptech.glide.load.DataSource;

import frame.FrameBindingBase;

import key.SourceKey;

/** Stands for Glide's {@code DataFetcherGenerator.FetcherReadyCallback}. */
public interface FetchCallback {
    void reschedule(int reason);

    void onFetchReady(SourceKey sourceKey, Object data, FrameBindingBase.Fetcher fetcher, DataSource dataSource, SourceKey attemptedKey);

    void onFetchFailed(SourceKey attemptedKey, Exception e, FrameBindingBase.Fetcher fetcher, DataSource dataSource);
}
