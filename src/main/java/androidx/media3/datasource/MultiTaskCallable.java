/*
 * Runs one of several unrelated jobs as a Callable, chosen by kind: two DataSourceBitmapLoader
 * calls, a locked write of two long settings to SharedPreferences, a locked write of text to a
 * file, and a call to x2.n_2.b for a LottieAnimationView. The constructor takes the first payload,
 * then the kind, then the second payload. call casts both payloads to the types its kind expects,
 * so a mismatched pair fails with ClassCastException only when call runs. An IOException from the
 * file job passes out of call.
 */
package androidx.media3.datasource;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.airbnb.lottie.LottieAnimationView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import u7.d_2;
import u7.f_2;
import u7.n_2;
import u7.o_2;

import t7.b_2;
import t7.g_2;

import x2.b0_2;

public final class MultiTaskCallable implements Callable {
    public final int kind;
    public final Object second;
    public final Object third;

    public MultiTaskCallable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.third = obj2;
    }

    /**
     * Holds the store's lock for the whole open, write and close sequence, so jobs on the same
     * store that run through here don't interleave their bytes. The text is encoded as UTF-8, and
     * the finally block closes the stream even when write throws.
     */
    private Object writeFile() throws IOException {
        d_2 fileWriteRequest = (d_2) this.second;
        f_2 contentHolder = (f_2) this.third;
        o_2 synchronizedFileStore = fileWriteRequest.b;
        synchronized (synchronizedFileStore) {
            FileOutputStream openFileOutput = synchronizedFileStore.a.openFileOutput(synchronizedFileStore.b, 0);
            try {
                openFileOutput.write(contentHolder.a.toString().getBytes("UTF-8"));
            } finally {
                openFileOutput.close();
            }
        }
        return null;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        b0_2 lottieResult;
        Object obj;
        switch (this.kind) {
            case 0:
                obj = DataSourceBitmapLoader.a((DataSourceBitmapLoader) this.second, (byte[]) this.third);
                return obj;
            case 1:
                obj = DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.second, (Uri) this.third);
                return obj;
            case 2:
                b_2 configOwner = (b_2) this.second;
                g_2 settings = (g_2) this.third;
                n_2 metadata = configOwner.g;
                // The edit and the commit both happen under the lock on metadata.b. The fetch
                // timeout is always 60 seconds, the minimum fetch interval comes from settings.a,
                // and the boolean that commit returns is discarded.
                synchronized (metadata.b) {
                    SharedPreferences.Editor editor = metadata.a.edit();
                    editor.putLong("fetch_timeout_in_seconds", 60L)
                            .putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
                    return null;
                }
            case 3:
                return writeFile();
            // Every kind other than 0 to 3 lands here, including negative values.
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.second;
                String str = (String) this.third;
                // When E is set, the third argument to x2.n_2.b is "asset_" plus the name, so
                // "anim.json" gives "asset_anim.json"; otherwise null is passed.
                if (lottieAnimationView.E) {
                    Context context = lottieAnimationView.getContext();
                    HashMap map = x2.n_2.a;
                    StringBuilder sb = new StringBuilder("asset_");
                    sb.append(str);
                    lottieResult = x2.n_2.b(context, str, sb.toString());
                } else {
                    lottieResult = x2.n_2.b(lottieAnimationView.getContext(), str, null);
                }
                return lottieResult;
        }
    }
}
