/*
 * Holds one trending item read from JSON: its id, type, title, icon and a list of backdrop images.
 * It has getters only, so after construction the fields change only through direct public access.
 */
package com.britetro.mobaravip.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trend {

    @Expose
    @SerializedName("id")
    public String id;

    /**
     * The JSON key "type" is read into streamType and "icon" into streamIcon, so these names
     * differ from the keys.
     */
    @Expose
    @SerializedName("type")
    public String streamType;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("icon")
    public String streamIcon;

    @Expose
    @SerializedName("backdrop")
    public List<String> backdrop;


    /**
     * The backdrop list is stored by reference, so changes the caller makes to that list later
     * show through getBackdrop.
     */
    public Trend(String id, String streamType, String title, String streamIcon, List<String> backdrop) {
        this.id = id;
        this.streamType = streamType;
        this.title = title;
        this.streamIcon = streamIcon;
        this.backdrop = backdrop;
    }


    public List<String> getBackdrop() {
        return backdrop;
    }

    public String getId() {
        return id;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getTitle() {
        return title;
    }
}
