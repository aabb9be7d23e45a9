/*
 * Returns the current window's bounds, read from WindowManager's current window metrics.
 */
package app.ui;

import android.graphics.Rect;
import android.view.WindowManager;

public abstract class WindowBoundsUtils {


	public static Rect getWindowBounds(WindowManager windowManager) {
		Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
		return bounds;
	}
}
