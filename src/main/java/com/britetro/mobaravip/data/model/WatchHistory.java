/*
 * Records how far the user got in one piece of content, plus what is needed to show it again, such
 * as title, images, rating and genre. It is a plain mutable object with no JSON annotations. The
 * constructor fills the descriptive fields, the watch percent and the timestamp. The database id,
 * the playback position and the series fields (season, episode, last episode) are left for
 * setters. The class does not check that these values agree with one another.
 */
package com.britetro.mobaravip.data.model;

public class WatchHistory {
    /**
     * Not set by the constructor, so it is 0 until setId assigns the stored row's id.
     */
    private long id;
    private String contentId;
    private String title;
    private String categoryId;
    private String backdrop;
    private String icon;
    private String rating;
    private String genre;
    private String contentType;
    /**
     * A plain int; the class does not limit it to 0 to 100.
     */
    private int watchPercent;
    private long contentPosition;
    /**
     * The caller supplies this value, and this class fixes no unit or clock for it.
     */
    private long lastWatchedTimestamp;

    /**
     * Used only for series entries; the constructor leaves all three null until their setters run.
     */
    private String seasonId;
    private String episodeNum;
    private String lastEpisodeId;

    public WatchHistory(String contentId, String title, String categoryId, String backdrop, String icon, String rating, String genre, String contentType, int watchPercent, long lastWatchedTimestamp) {
        this.contentId = contentId;
        this.title = title;
        this.categoryId = categoryId;
        this.backdrop = backdrop;
        this.icon = icon;
        this.rating = rating;
        this.genre = genre;
        this.contentType = contentType;
        this.watchPercent = watchPercent;
        // Every new entry starts at position 0, whatever the watch percent, so a resume position
        // has to be set afterwards through setContentPosition.
        this.contentPosition = 0;
        this.lastWatchedTimestamp = lastWatchedTimestamp;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getContentId() {
        return contentId;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    public String getContentType() {
        return contentType;
    }

    public String getEpisodeNum() {
        return episodeNum;
    }

    public String getGenre() {
        return genre;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getLastEpisodeId() {
        return lastEpisodeId;
    }

    public long getLastWatchedTimestamp() {
        return lastWatchedTimestamp;
    }

    public String getRating() {
        return rating;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getTitle() {
        return title;
    }

    public int getWatchPercent() {
        return watchPercent;
    }

    public void setBackdrop(String backdrop) {
        this.backdrop = backdrop;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The parameter is named streamId but it sets contentId; likewise setContentType takes
     * streamType and setTitle takes name.
     */
    public void setContentId(String streamId) {
        this.contentId = streamId;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }

    public void setContentType(String streamType) {
        this.contentType = streamType;
    }

    public void setEpisodeNum(String episodeNum) {
        this.episodeNum = episodeNum;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastEpisodeId(String lastEpisodeId) {
        this.lastEpisodeId = lastEpisodeId;
    }

    public void setLastWatchedTimestamp(long lastWatchTimestamp) {
        this.lastWatchedTimestamp = lastWatchTimestamp;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setTitle(String name) {
        this.title = name;
    }

    public void setWatchPercent(int progressPercent) {
        this.watchPercent = progressPercent;
    }

}
