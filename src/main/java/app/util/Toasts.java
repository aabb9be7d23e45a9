package app.util;

import android.content.Context;
import android.widget.Toast;

/** The app's toasts: a text or a string resource, shown long. */
public final class Toasts {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show();
    }
}
