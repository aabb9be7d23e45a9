package utils;

import androidx.fragment.app.FragmentActivity;

/** How many poster columns fit the screen (see {@link screen.ScreenUtils}). */
public final class ScreenUtils {
    /**
     * Delegates only; the column widths live in screen.ScreenUtils.
     */
    public static int calculateColumns(FragmentActivity activity, boolean television) {
        return screen.ScreenUtils.getColumnCount(activity, television);
    }
}
