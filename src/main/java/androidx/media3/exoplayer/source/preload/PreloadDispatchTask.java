/*
 * A Runnable that forwards three captured objects to one static preload method picked by kind, so
 * the call runs on whatever executes the task. Kind 0 passes a media period and its id to
 * PreloadMediaPeriodCallback.b. Kind 1 passes a manager, a MediaItem and a MediaSource to
 * BasePreloadManager.e. Any other kind passes a manager, a MediaItem and a q6.o_2 value to
 * BasePreloadManager.c.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;

public final class PreloadDispatchTask implements Runnable {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Unlike in the field order, the kind comes last here. The three objects are stored in
     * argument order and must match the casts that run applies for that kind.
     */
    public PreloadDispatchTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PreloadMediaSource.PreloadMediaPeriodCallback.b((PreloadMediaSource.PreloadMediaPeriodCallback) this.second, (MediaPeriod) this.third, (MediaSource.MediaPeriodId) this.fourth);
                return;
            case 1:
                BasePreloadManager.e((BasePreloadManager) this.second, (MediaItem) this.third, (MediaSource) this.fourth);
                return;
            default:
                BasePreloadManager.c((BasePreloadManager) this.second, (MediaItem) this.third, (q6.o_2) this.fourth);
                return;
        }
    }
}
