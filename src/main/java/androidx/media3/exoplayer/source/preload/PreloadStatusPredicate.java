/*
 * A predicate that checks each candidate status against a PreloadStatus captured at construction,
 * delegating to a helper chosen by kind. Kinds 0 to 2 use PreCacheHelperListener methods. Kinds 3
 * to 5 and every other value use PreloadMediaSourceControl methods.
 */
package androidx.media3.exoplayer.source.preload;

public final class PreloadStatusPredicate implements q6.o_2 {
    public final int kind;
    public final DefaultPreloadManager.PreloadStatus second;

    public PreloadStatusPredicate(DefaultPreloadManager.PreloadStatus preloadStatus, int i) {
        this.kind = i;
        this.second = preloadStatus;
    }

    @Override // q6.o_2
    public final boolean apply(Object obj) {
        boolean c;
        // The mapping is not in letter order: kinds 0, 1 and 2 go to listener helpers c, b and a,
        // while kinds 3, 4 and 5 go to c, d and b on PreloadMediaSourceControl, and any other kind
        // goes to f. The captured status is always passed first and the candidate second.
        switch (this.kind) {
            case 0:
                c = DefaultPreloadManager.PreCacheHelperListener.c(this.second, (DefaultPreloadManager.PreloadStatus) obj);
                return c;
            case 1:
                c = DefaultPreloadManager.PreCacheHelperListener.b(this.second, (DefaultPreloadManager.PreloadStatus) obj);
                return c;
            case 2:
                c = DefaultPreloadManager.PreCacheHelperListener.a(this.second, (DefaultPreloadManager.PreloadStatus) obj);
                return c;
            case 3:
                c = DefaultPreloadManager.PreloadMediaSourceControl.c(this.second, (DefaultPreloadManager.PreloadStatus) obj);
                return c;
            case 4:
                c = DefaultPreloadManager.PreloadMediaSourceControl.d(this.second, (DefaultPreloadManager.PreloadStatus) obj);
                return c;
            case 5:
                c = DefaultPreloadManager.PreloadMediaSourceControl.b(this.second, (DefaultPreloadManager.PreloadStatus) obj);
                return c;
            default:
                c = DefaultPreloadManager.PreloadMediaSourceControl.f(this.second, (DefaultPreloadManager.PreloadStatus) obj);
                return c;
        }
    }
}
