package androidx.leanback.widget;

/** The font request's failure callback, run on the caller's handler: kind 3 hands the reason on. */
public final class d0_2 implements Runnable {
    public final int code;
    public final int kind;
    public final Object target;

    public d0_2(int code, int kind, Object target) {
        this.code = code;
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind is not read here, so every instance reports the code to the target.
     */
    @Override
    public void run() {
        ((g3.c_2) target).onTypefaceRequestFailed(code);
    }
}
