/*
 * A supplier that wraps one preload dependency and, on each get, hands it to a
 * DefaultPreloadManager.Builder method chosen by kind.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import q6.z_2;

public final class PreloadDependencySupplier implements z_2 {
    public final int kind;
    public final Object second;

    public PreloadDependencySupplier(int i, Object obj) {
        this.kind = i;
        this.second = obj;
    }

    @Override // q6.z_2
    public final Object get() {
        // The kind must match the stored object's type: kind 0 needs a LoadControl, kind 1 a
        // RenderersFactory, and any other kind a BandwidthMeter, or get throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.Builder.c((LoadControl) this.second);
            case 1:
                return DefaultPreloadManager.Builder.e((RenderersFactory) this.second);
            default:
                return DefaultPreloadManager.Builder.b((BandwidthMeter) this.second);
        }
    }
}
