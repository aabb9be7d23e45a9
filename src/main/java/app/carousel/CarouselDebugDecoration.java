/*
 * Draws one line per entry of items onto a RecyclerView canvas, using a shared Paint whose width
 * comes from a dimension resource. Each line's colour is a blend of two colour values. Its start
 * and end come from the carousel layout manager's axis field q. The manager's U0() result decides
 * whether the line runs down the y axis at x = 0 or along the x axis at y = 0.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v0_2;
import androidx.recyclerview.widget.y0_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.britetro.mobaravip.R;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CarouselDebugDecoration extends v0_2 {
    public final List items = Collections.unmodifiableList(new ArrayList());
    /**
     * One Paint reused for every line; c() overwrites its width and colour before drawing.
     */
    public final Paint paint = new Paint();

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void c(Canvas canvas, RecyclerView recyclerView) {
        // This resource width replaces the 5.0f stroke set in the constructor on every draw.
        float dimension = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        this.paint.setStrokeWidth(dimension);
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((CarouselItem) it.next()).getClass();
            // Blend weight for the second colour; the first colour gets weight 0.0f.
            float f = 1.0f - 0.0f;
            // Each channel is first*0 + second*1, so every channel equals the second colour's
            // value and argb comes out equal to -65281.
            int argb = Color.argb((int) ((Color.alpha(-16776961) * 0.0f) + (Color.alpha(-65281) * f)), (int) ((Color.red(-16776961) * 0.0f) + (Color.red(-65281) * f)), (int) ((Color.green(-16776961) * 0.0f) + (Color.green(-65281) * f)), (int) ((Color.blue(-16776961) * 0.0f) + (Color.blue(-65281) * f)));
            ThreadLocal threadLocal = i0.c_2.a;
            this.paint.setColor(argb);
            // Assumes the RecyclerView's layout manager is a CarouselLayoutManager; any other
            // manager throws ClassCastException on this cast.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).U0()) {
                CarouselAxis carouselAxis = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int start;
                // Axis mode 0 starts the line at 0; any other mode starts it at the manager's L().
                switch (carouselAxis.mode) {
                    case 0:
                        start = 0;
                        break;
                    default:
                        start = carouselAxis.manager.L();
                        break;
                }
                CarouselAxis carouselAxis2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int end;
                // Mode 0 ends at the manager's o; other modes subtract I() from o.
                switch (carouselAxis2.mode) {
                    case 0:
                        end = carouselAxis2.manager.o;
                        break;
                    default:
                        y0_2 manager = carouselAxis2.manager;
                        end = manager.o - manager.I();
                        break;
                }
                // Both x coordinates are 0, so the line is drawn along the canvas's y axis from
                // start to end.
                canvas.drawLine(0.0f, start, 0.0f, end, this.paint);
            } else {
                CarouselAxis carouselAxis = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int start;
                // Here the modes swap roles: mode 0 starts at J(), and any other mode starts at 0.
                switch (carouselAxis.mode) {
                    case 0:
                        start = carouselAxis.manager.J();
                        break;
                    default:
                        start = 0;
                        break;
                }
                CarouselAxis carouselAxis2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int end;
                switch (carouselAxis2.mode) {
                    case 0:
                        y0_2 manager = carouselAxis2.manager;
                        end = manager.n - manager.K();
                        break;
                    default:
                        end = carouselAxis2.manager.n;
                        break;
                }
                // Both y coordinates are 0, so this line lies along the x axis.
                canvas.drawLine(start, 0.0f, end, 0.0f, this.paint);
            }
        }
    }
}
