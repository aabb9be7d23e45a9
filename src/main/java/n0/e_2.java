package n0;

import android.graphics.Typeface;

/** Stands for core's font request result: {@code a} the typeface, {@code b} the result code. */
public final class e_2 {
    public final Typeface a;
    public final int b;

    /**
     * Both are stored as given, and nothing checks the code against the typeface.
     */
    public e_2(Typeface typeface, int code) {
        this.a = typeface;
        this.b = code;
    }
}
