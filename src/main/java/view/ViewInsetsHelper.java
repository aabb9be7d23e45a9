package view;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stands for AndroidX's {@code ViewCompat.requestApplyInsets}. */
public final class ViewInsetsHelper {
    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
