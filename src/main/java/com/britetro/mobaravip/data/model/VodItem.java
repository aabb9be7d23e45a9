/*
 * Carries a playable item's Uri, title and stream id between Android components as a Parcelable.
 * writeToParcel flattens the three fields, and CREATOR rebuilds them through the Parcel
 * constructor. The two steps must read and write in the same order.
 */
package com.britetro.mobaravip.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class VodItem implements Parcelable {
    private Uri uri;
    private String title;
    private String streamId;

    public VodItem(Uri uri, String title, String streamId) {
        this.uri = uri;
        this.title = title;
        this.streamId = streamId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return uri;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order uri, title, streamId must match the reads in VodItem(Parcel); reordering only
        // one side would put values into the wrong fields. A null Uri or string is written as null
        // and reads back as null.
        dest.writeParcelable(uri, flags);
        dest.writeString(title);
        dest.writeString(streamId);
    }

    /**
     * Android finds this through a static field that must be named CREATOR to unparcel the class;
     * newArray sizes the typed array used when unparcelling arrays.
     */
    public static final Creator<VodItem> CREATOR = new Creator<VodItem>() {
        @Override
        public VodItem createFromParcel(Parcel in) {
            return new VodItem(in);
        }

        @Override
        public VodItem[] newArray(int size) {
            return new VodItem[size];
        }
    };

    public VodItem(Parcel in) {
        // Uri's class loader is passed so the Parcelable Uri can be rebuilt.
        uri = in.readParcelable(Uri.class.getClassLoader());
        title = in.readString();
        streamId = in.readString();
    }
}
