/*
 * Describes one programme guide entry as delivered in JSON, with private fields mapped by Gson to
 * snake_case keys and reached through plain getters and setters. It implements Serializable so
 * instances can be written with Java serialization, for example inside a list passed between
 * Android components. No serialVersionUID is declared, so adding or removing fields changes the
 * computed version and stops previously stored bytes from being read back.
 */
package com.britetro.mobaravip.data.model.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpgListing implements Serializable {

    @Expose
    @SerializedName("channel_id")
    private String channelId;

    /**
     * Text is stored exactly as received, with no trimming or checking.
     */
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("end")
    private String end;

    @Expose
    @SerializedName("epg_id")
    private String epgId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("start")
    private String start;

    /**
     * Start and stop timestamps stay strings here, unlike the long fields of EpgProgram, so
     * whatever converts between the two must parse them and cope with null or non-numeric text.
     */
    @Expose
    @SerializedName("start_timestamp")
    private String startTimestamp;

    @Expose
    @SerializedName("stop_timestamp")
    private String stopTimestamp;

    @Expose
    @SerializedName("title")
    private String title;

    public String getChannelId() {
        return channelId;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd() {
        return end;
    }

    public String getEpgId() {
        return epgId;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getStart() {
        return start;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getStopTimestamp() {
        return stopTimestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStopTimestamp(String stopTimestamp) {
        this.stopTimestamp = stopTimestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
