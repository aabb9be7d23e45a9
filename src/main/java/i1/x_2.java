/*
 * Measures and draws its span of text as plain text with the given paint. The width is the
 * measured text truncated to an int, and the font metrics are left untouched, so line height
 * follows the paint.
 */
package i1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** Stands for emoji2's {@code TypefaceEmojiSpan}: the span that draws one emoji. */
public class x_2 extends ReplacementSpan {
    public final w_2 rasterizer;

    public x_2(w_2 rasterizer) {
        this.rasterizer = rasterizer;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
