/*
 * A supplier that holds a Context and, on each get, passes it to a factory picked by kind: kind 0
 * goes to MediaSourceFactorySupplier.a, kind 1 to Builder.a, and any other kind to Builder.d.
 * Nothing is cached, so every get call repeats the factory call.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import q6.z_2;

public final class PreloadContextSupplier implements z_2 {
    public final int kind;
    public final Context second;

    public PreloadContextSupplier(Context context, int i) {
        this.kind = i;
        this.second = context;
    }

    @Override // q6.z_2
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.MediaSourceFactorySupplier.a(this.second);
            case 1:
                return DefaultPreloadManager.Builder.a(this.second);
            default:
                return DefaultPreloadManager.Builder.d(this.second);
        }
    }
}
