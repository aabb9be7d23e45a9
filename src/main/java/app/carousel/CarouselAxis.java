/*
 * Keeps a carousel manager and a mode, derives position from the mode, and returns an inset that
 * is 0 in mode 0 and otherwise depends on the manager.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselAxis {
    public final int position;
    public CarouselLayoutManager manager;
    public int mode;

    public CarouselAxis(int i) {
        this.position = i;
    }

    public final int getLeadingInset() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.manager.V0() ? this.manager.n : 0;
        }
    }

    public CarouselAxis(CarouselLayoutManager carouselLayoutManager, int i) {
        // Mode 1 gives position 0; any other mode gives position 1.
        this(i == 1 ? 0 : 1);
        this.mode = i;
        this.manager = carouselLayoutManager;
    }
}
