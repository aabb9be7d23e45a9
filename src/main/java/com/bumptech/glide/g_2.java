package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

/** The app's toast helper: {@code E} shows a text, {@code D} a string resource. */
public final class g_2 {
    public static void E(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void D(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show();
    }
}
