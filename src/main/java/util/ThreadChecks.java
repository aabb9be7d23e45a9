package util;

import com.bumptech.glide.util.Util;

/** Stands for Glide's {@code com.bumptech.glide.util.Util.assertMainThread}. */
public final class ThreadChecks {
    public static void assertMainThread() {
        Util.assertMainThread();
    }
}
