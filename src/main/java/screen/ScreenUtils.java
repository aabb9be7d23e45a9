package screen;

import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

/** How many poster columns fit the screen: one per 160 dp on a TV box, per 120 dp on a phone, at least 2. */
public final class ScreenUtils {
    public static int getColumnCount(FragmentActivity activity, boolean television) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        // Example: a phone 1080 px wide at density 3 is 360 dp, which gives 3 columns; a TV box of
        // that width gets 2.
        return Math.max(2, (int) (widthDp / (television ? 160 : 120)));
    }
}
