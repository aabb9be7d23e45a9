/*
 * Adapts an EpgChannelInfo to the guide's Channel interface. The display name is wrapped in big
 * tags and parsed into styled text once, in the constructor, while the id and image are passed
 * straight through from the key and icon URL.
 */
package com.britetro.mobaravip.ui.live;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;
import guide.Channel;

public final class EpgChannelTitle implements Channel {
    public final String epgKey;
    public final String iconUrl;
    public final Spanned title;

    public EpgChannelTitle(EpgChannelInfo item) {
        this.epgKey = item.epgKey;
        String html = "<big>" + item.displayName + "</big>";
        // API 24 and newer use the flags overload through HtmlCompat, and older releases use the
        // one-argument Html.fromHtml.
        Spanned s = Build.VERSION.SDK_INT >= 24
                ? HtmlCompat.fromHtml(html, 0)
                : Html.fromHtml(html);
        Intrinsics.checkNotNull(s, "fromHtml(...)");
        this.title = s;
        this.iconUrl = item.iconUrl;
    }

    @Override
    public String getId() {
        return epgKey;
    }

    @Override
    public CharSequence getName() {
        return title;
    }

    @Override
    public String getImageUrl() {
        return iconUrl;
    }
}
