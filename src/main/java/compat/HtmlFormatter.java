package compat;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** Stands for AndroidX's {@code HtmlCompat.fromHtml}. */
public final class HtmlFormatter {
    public static Spanned fromHtml(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }
}
