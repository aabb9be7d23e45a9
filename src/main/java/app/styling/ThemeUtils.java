package app.styling;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** Stands for Material's {@code MaterialAttributes}: a theme attribute read as a boolean. */
public class ThemeUtils {
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
