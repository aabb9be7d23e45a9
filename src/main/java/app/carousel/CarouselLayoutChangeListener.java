/*
 * Watches a view's layout changes and, only when its width or height changes, posts a task
 * carrying the carousel onto the view's queue.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager carousel;

    public CarouselLayoutChangeListener(CarouselLayoutManager carousel) {
        this.carousel = carousel;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A move without a resize, such as left 0 to 10 with right 100 to 110, keeps width 100 and
        // is ignored.
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        // The task runs later on the UI thread rather than inside this layout callback.
        v.post(new androidx.core.app.a_2(28, this.carousel));
    }
}
