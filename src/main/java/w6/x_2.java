package w6;

import android.graphics.Typeface;

/** The font request's success callback, run on the caller's handler: kind 22 hands the typeface on. */
public final class x_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public x_2(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    /**
     * The kind is not checked: target must be a g3.c_2 and value a Typeface, or run throws
     * ClassCastException.
     */
    @Override
    public void run() {
        ((g3.c_2) target).onTypefaceRetrieved((Typeface) value);
    }
}
