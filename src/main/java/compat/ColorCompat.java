package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stands for AndroidX's {@code ContextCompat.getColor}. */
public final class ColorCompat {
    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
