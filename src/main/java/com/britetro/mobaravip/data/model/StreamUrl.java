/*
 * Holds one stream URL per video quality, taken from a JSON object keyed by quality label. Any
 * quality missing from the JSON leaves its field null.
 */
package com.britetro.mobaravip.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreamUrl {
    /**
     * Java identifiers cannot begin with a digit, so the fields carry a leading underscore and
     * SerializedName ties them to the keys "480p", "720p", "1080p" and "4k".
     */
    @Expose
    @SerializedName("480p")
    public String _480p;
    @Expose
    @SerializedName("720p")
    public String _720p;
    @Expose
    @SerializedName("1080p")
    public String _1080p;
    @Expose
    @SerializedName("4k")
    public String _4k;

    public StreamUrl(String _480p, String _720p, String _1080p, String _4k) {
        super();
        this._480p = _480p;
        this._720p = _720p;
        this._1080p = _1080p;
        this._4k = _4k;
    }

    public String get_1080p() {
        return _1080p;
    }

    public String get_480p() {
        return _480p;
    }

    public String get_4k() {
        return _4k;
    }

    public String get_720p() {
        return _720p;
    }

    public void set_1080p(String _1080p) {
        this._1080p = _1080p;
    }

    public void set_480p(String _480p) {
        this._480p = _480p;
    }

    public void set_4k(String _4k) {
        this._4k = _4k;
    }

    public void set_720p(String _720p) {
        this._720p = _720p;
    }
}
