package i1;

import android.text.Spannable;

/** Stands for emoji2's spannable wrapper; {@code setSpan} goes to the wrapped text. */
public class z_2 {
    public final Spannable spannable;

    public z_2(Spannable spannable) {
        this.spannable = spannable;
    }

    /**
     * Takes the same arguments as Spannable.setSpan. An out-of-range start or end throws there.
     */
    public void setSpan(Object what, int start, int end, int flags) {
        spannable.setSpan(what, start, end, flags);
    }
}
