/*
 * Records a recently opened live channel as eight LiveStream fields plus the time it was last
 * opened. One constructor copies those eight fields from a LiveStream and stores the given time,
 * and toLiveStream rebuilds a LiveStream from them. The round trip loses data: the EPG channel id
 * and favourite flag are not stored, so the rebuilt stream has an empty EPG id and isFavorite set
 * to 0.
 */
package com.britetro.mobaravip.data.model;

public class LiveStreamHistory {
    private Integer channelId;
    private Integer viewOrder;
    private String streamDisplayName;
    private Integer categoryId;
    private String streamIcon;
    private int tvArchive;
    private int hasEPG;
    private String streamUrl;
    /**
     * Supplied by the caller; neither constructor reads the clock.
     */
    private long lastOpenedTimestamp;

    /**
     * Parameters follow the first eight of LiveStream's constructor in the same order, with the
     * timestamp appended in place of the EPG id and favourite flag.
     */
    public LiveStreamHistory(Integer channelId, String streamDisplayName, Integer categoryId, String streamIcon, Integer viewOrder, int tvArchive, int hasEPG, String streamUrl, long lastOpenedTimestamp) {
        this.channelId = channelId;
        this.streamDisplayName = streamDisplayName;
        this.categoryId = categoryId;
        this.streamIcon = streamIcon;
        this.viewOrder = viewOrder;
        this.tvArchive = tvArchive;
        this.hasEPG = hasEPG;
        this.streamUrl = streamUrl;
        this.lastOpenedTimestamp = lastOpenedTimestamp;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public int getHasEPG() {
        return hasEPG;
    }

    public long getLastOpenedTimestamp() {
        return lastOpenedTimestamp;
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

    public void setHasEPG(int hasEPG) {
        this.hasEPG = hasEPG;
    }

    public void setLastOpenedTimestamp(long lastOpenedTimestamp) {
        this.lastOpenedTimestamp = lastOpenedTimestamp;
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

    /**
     * Converts the LiveStreamHistory object to a LiveStream object.
     *
     * @return The converted LiveStream object.
     */
    public LiveStream toLiveStream() {
        // Arguments follow LiveStream's constructor order, with the display name before the
        // category and viewOrder fifth. The empty string and 0 fill epgChannelId and isFavorite.
        return new LiveStream(
                this.channelId,
                this.streamDisplayName,
                this.categoryId,
                this.streamIcon,
                this.viewOrder,
                this.tvArchive,
                this.hasEPG,
                this.streamUrl,
                "",
                0
        );
    }

    /**
     * Creates a new LiveStreamHistory object from a LiveStream object.
     *
     * @param liveStream The LiveStream object to convert.
     * @param lastOpenedTimestamp The last opened timestamp of the LiveStream object.
     */
    public LiveStreamHistory(LiveStream liveStream, long lastOpenedTimestamp) {
        // Reads through getters, so a null liveStream throws NullPointerException here. Boxed
        // Integer fields are copied as they are and may stay null.
        this.channelId = liveStream.getChannelId();
        this.streamDisplayName = liveStream.getStreamDisplayName();
        this.categoryId = liveStream.getCategoryId();
        this.streamIcon = liveStream.getStreamIcon();
        this.viewOrder = liveStream.getViewOrder();
        this.tvArchive = liveStream.getTvArchive();
        this.hasEPG = liveStream.getHasEPG();
        this.streamUrl = liveStream.getStreamUrl();
        this.lastOpenedTimestamp = lastOpenedTimestamp;
    }
}
