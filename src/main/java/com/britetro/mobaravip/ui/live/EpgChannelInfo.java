/*
 * Immutable value holding a channel's EPG key, display name and optional icon URL. Equality and
 * hashing compare all three fields, and EpgChannelTitle copies them into a guide row.
 */
package com.britetro.mobaravip.ui.live;

import kotlin.jvm.internal.Intrinsics;

public final class EpgChannelInfo {
    public final String displayName;
    public final String epgKey;
    public final String iconUrl;

    public EpgChannelInfo(String epgKey, String displayName, String iconUrl) {
        this.epgKey = epgKey;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
    }

    public String toString() {
        return "EpgChannelInfo(epgKey=" + this.epgKey + ", displayName=" + this.displayName + ", iconUrl=" + this.iconUrl + ")";
    }

    /**
     * The hash uses the usual multiply-by-31 fold over epgKey, displayName and iconUrl in that
     * order. Only iconUrl may be null and then adds 0; a null epgKey or displayName throws here.
     */
    public int hashCode() {
        int hash = this.epgKey.hashCode() * 31;
        String iconUrl = this.iconUrl;
        return ((hash + this.displayName.hashCode()) * 31) + (iconUrl == null ? 0 : iconUrl.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EpgChannelInfo)) return false;
        if (!Intrinsics.areEqual(this.epgKey, ((EpgChannelInfo) obj).epgKey)) return false;
        if (!Intrinsics.areEqual(this.displayName, ((EpgChannelInfo) obj).displayName)) return false;
        return Intrinsics.areEqual(this.iconUrl, ((EpgChannelInfo) obj).iconUrl);
    }
}
