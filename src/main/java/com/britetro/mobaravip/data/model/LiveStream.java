package com.britetro.mobaravip.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Live channel parsed from JSON. hasEPG, streamUrl and isFavorite have no mapping and are set only
 * by the constructor or setters.
 */
public class LiveStream {
    @SerializedName("stream_id")
    @Expose
    public Integer channelId;

    @SerializedName("num")
    @Expose
    public Integer viewOrder;

    @SerializedName("name")
    @Expose
    public String streamDisplayName;

    @Expose
    @SerializedName("category_id")
    public Integer categoryId;

    @Expose
    @SerializedName("stream_icon")
    public String streamIcon;

    /**
     * Stored as an int flag, 0 or non-zero, not as a boolean.
     */
    @Expose
    @SerializedName("tv_archive")
    public int tvArchive;
    /**
     * Int flag like tvArchive.
     */
    public int hasEPG;
    public String streamUrl;

    @Expose
    @SerializedName("epg_channel_id")
    public String epgChannelId;

    /**
     * 1 for a favourite and 0 otherwise. The int form lets it be stored as a numeric column.
     */
    public int isFavorite;

    /**
     * Constructor to create a new LiveStream object.
     *
     * @param channelId The unique ID of the live stream.
     * @param streamDisplayName The name of the live stream.
     * @param categoryId The ID of the category this live stream belongs to.
     * @param streamIcon The icon of the live stream.
     * @param viewOrder The order in which the live stream should be viewed.
     * @param tvArchive True if the live stream has TV archive, false otherwise.
     * @param hasEPG True if the live stream has EPG, false otherwise.
     * @param streamUrl The URL of the live stream.
     * @param epgChannelId The EPG channel ID of the live stream.
     * @param isFavorite 1 if the live stream is a favorite, 0 otherwise.
     */
    public LiveStream(Integer channelId, String streamDisplayName, Integer categoryId, String streamIcon, Integer viewOrder, int tvArchive, int hasEPG, String streamUrl, String epgChannelId, int isFavorite) {
        this.channelId = channelId;
        this.streamDisplayName = streamDisplayName;
        this.categoryId = categoryId;
        this.streamIcon = streamIcon;
        this.viewOrder = viewOrder;
        this.tvArchive = tvArchive;
        this.hasEPG = hasEPG;
        this.streamUrl = streamUrl;
        this.epgChannelId = epgChannelId;
        this.isFavorite = isFavorite;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public int getHasEPG() {
        return hasEPG;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public String getStreamDisplayName() {
        return streamDisplayName;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public int getTvArchive() {
        return tvArchive;
    }

    public Integer getViewOrder() {
        return viewOrder;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public void setHasEPG(int hasEPG) {
        this.hasEPG = hasEPG;
    }

    public void setIsFavorite(int favorite) {
        this.isFavorite = favorite;
    }

    public void setStreamDisplayName(String streamDisplayName) {
        this.streamDisplayName = streamDisplayName;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public void setViewOrder(Integer viewOrder) {
        this.viewOrder = viewOrder;
    }
}
