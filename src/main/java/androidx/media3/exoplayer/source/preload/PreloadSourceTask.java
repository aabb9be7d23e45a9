/*
 * A Runnable that passes a captured manager, MediaSource and q6.o_2 value into
 * BasePreloadManager.a for kind 0, or into BasePreloadManager.h for any other kind.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

public final class PreloadSourceTask implements Runnable {
    public final int kind;
    public final q6.o_2 second;
    public final BasePreloadManager third;
    public final MediaSource fourth;

    /**
     * The constructor fills the fields out of numeric order. Both branches of run pass the same
     * three values, so the kind alone decides which method is called.
     */
    public PreloadSourceTask(BasePreloadManager basePreloadManager, MediaSource mediaSource, q6.o_2 predicate, int i) {
        this.kind = i;
        this.third = basePreloadManager;
        this.fourth = mediaSource;
        this.second = predicate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaSource mediaSource = this.fourth;
                BasePreloadManager.a(this.third, mediaSource, this.second);
                return;
            default:
                MediaSource mediaSource2 = this.fourth;
                BasePreloadManager.h(this.third, mediaSource2, this.second);
                return;
        }
    }
}
