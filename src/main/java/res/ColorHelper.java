package res;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stands for AndroidX's {@code ContextCompat.getColor}. */
public final class ColorHelper {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
