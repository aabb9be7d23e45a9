package app.text;

import android.graphics.Typeface;

/**
 * Stands for the receiver of Material's font callbacks (its collapsing text helper): {@code
 * applyTypeface} reports whether the typeface changed, {@code refresh} lays the text out again.
 */
public interface TypefaceTarget {
    boolean applyTypeface(Typeface typeface);

    void refresh(boolean force);
}
