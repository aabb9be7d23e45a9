/*
 * A stateless predicate over PreloadStatus values. Its kind routes the test to
 * PreloadMediaSourceControl.g for kind 0, PreloadMediaSourceControl.a for kind 1, or
 * DefaultPreloadManager.k for any other kind.
 */
package androidx.media3.exoplayer.source.preload;

public final class PreloadStatusFilter implements q6.o_2 {
    public final int kind;

    public PreloadStatusFilter(int i) {
        this.kind = i;
    }

    @Override // q6.o_2
    public final boolean apply(Object obj) {
        boolean k;
        switch (this.kind) {
            case 0:
                // An argument that is not a PreloadStatus throws ClassCastException before the
                // delegate runs.
                k = DefaultPreloadManager.PreloadMediaSourceControl.g((DefaultPreloadManager.PreloadStatus) obj);
                return k;
            case 1:
                k = DefaultPreloadManager.PreloadMediaSourceControl.a((DefaultPreloadManager.PreloadStatus) obj);
                return k;
            default:
                k = DefaultPreloadManager.k((DefaultPreloadManager.PreloadStatus) obj);
                return k;
        }
    }
}
