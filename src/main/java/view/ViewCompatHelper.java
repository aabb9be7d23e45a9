package view;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** Stands for AndroidX's {@code ViewCompat}: {@code animate} and its animator cache. */
public final class ViewCompatHelper {
    public static final WeakHashMap cache = new WeakHashMap();

    public static ViewAnimation animate(View view) {
        return new ViewAnimation(ViewCompat.animate(view));
    }
}
