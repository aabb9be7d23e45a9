/*
 * Mutable record of viewing progress for one episode: the episode, series and season ids, a watch
 * percentage, a content position and a last-watched time. The constructor sets all six fields
 * together, and each field has its own setter.
 */
package com.britetro.mobaravip.data.model;

public class EpisodeWatchHistory {
    private String episodeId;
    private String seriesId;
    private String seasonId;
    /**
     * These two fields have the same types as the transient watch fields on Episode (int and
     * long), so their values can be passed directly to Episode's setters.
     */
    private int watchPercent;
    private long contentPosition;
    /**
     * Stored as a plain long; the class reads no clock, so the caller's value defines what this
     * time means.
     */
    private long lastWatchedTimestamp;

    public EpisodeWatchHistory(String episodeId, String seriesId, String seasonId, int watchPercent, long contentPosition, long lastWatchedTimestamp) {
        this.episodeId = episodeId;
        this.seriesId = seriesId;
        this.seasonId = seasonId;
        this.watchPercent = watchPercent;
        this.contentPosition = contentPosition;
        this.lastWatchedTimestamp = lastWatchedTimestamp;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public long getLastWatchedTimestamp() {
        return lastWatchedTimestamp;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public int getWatchPercent() {
        return watchPercent;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setLastWatchedTimestamp(long lastWatchedTimestamp) {
        this.lastWatchedTimestamp = lastWatchedTimestamp;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setWatchPercent(int watchPercent) {
        this.watchPercent = watchPercent;
    }
}
