package g3;

import android.graphics.Typeface;

/** Stands for core's {@code FontsContractCompat.FontRequestCallback}. */
public interface c_2 {
    void onTypefaceRetrieved(Typeface typeface);

    /**
     * Called instead of onTypefaceRetrieved when the font request fails.
     */
    void onTypefaceRequestFailed(int reason);
}
