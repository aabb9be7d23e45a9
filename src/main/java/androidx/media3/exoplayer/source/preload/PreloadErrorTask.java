/*
 * A Runnable that delivers a preload failure to BasePreloadManager. It passes the PreloadException
 * together with either a MediaItem (kind 0, through i) or a MediaSource (any other kind, through
 * j), along with the manager and a q6.o_2 value. Every argument is fixed at construction, so the
 * error reported is the one captured when the task was built, not whatever state exists when it
 * runs.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;

public final class PreloadErrorTask implements Runnable {
    public final int kind;
    public final q6.o_2 second;
    public final BasePreloadManager third;
    public final Object fourth;
    public final PreloadException fifth;

    /**
     * The parameters arrive in a different order from the field names: the manager fills third,
     * the item or source fills fourth, the predicate fills second and the exception fills fifth.
     */
    public PreloadErrorTask(BasePreloadManager basePreloadManager, Object obj, q6.o_2 predicate, PreloadException preloadException, int i) {
        this.kind = i;
        this.third = basePreloadManager;
        this.fourth = obj;
        this.second = predicate;
        this.fifth = preloadException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Here fourth must be a MediaItem, and in the default branch a MediaSource;
                // otherwise the cast throws ClassCastException.
                MediaItem mediaItem = (MediaItem) this.fourth;
                q6.o_2 predicate = this.second;
                PreloadException preloadException = this.fifth;
                BasePreloadManager.i(this.third, mediaItem, predicate, preloadException);
                return;
            default:
                MediaSource mediaSource = (MediaSource) this.fourth;
                q6.o_2 predicate2 = this.second;
                PreloadException preloadException2 = this.fifth;
                BasePreloadManager.j(this.third, mediaSource, predicate2, preloadException2);
                return;
        }
    }
}
