package androidx.core.app;

import android.app.Activity;

/** Stands for AndroidX's {@code ActivityCompat}: {@code P} is requestPermissions. */
public final class c_2 {
    public static void P(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
