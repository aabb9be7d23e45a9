/*
 * Holds one episode: four fields bound to JSON keys through Gson annotations, a stream URL with no
 * such binding, and three transient watch-progress fields. The watch-progress fields are set after
 * construction through setters.
 */
package com.britetro.mobaravip.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Episode {
    @SerializedName("title")
    @Expose
    public String episodeName;

    @SerializedName("episode_num")
    @Expose
    public String episodeNum;

    @SerializedName("id")
    @Expose
    public String episodeId;

    @SerializedName("container_extension")
    @Expose
    public String containerExtension;

    /**
     * Has no SerializedName or Expose, so a Gson instance limited to exposed fields neither reads
     * nor writes it; only the constructor sets it.
     */
    public String streamUrl;
    /**
     * Gson skips transient fields, so these three start as false, 0 and 0L and change only through
     * their setters.
     */
    private transient boolean isWatched;
    private transient int watchPercent;
    private transient long contentPosition;

    /**
     * Leaves the watch state at its defaults. The parameter order differs from the field order:
     * the id comes first and the container extension last.
     */
    public Episode(String episodeId, String episodeNum, String episodeName, String streamUrl, String containerExtension) {
        this.episodeId = episodeId;
        this.episodeNum = episodeNum;
        this.episodeName = episodeName;
        this.streamUrl = streamUrl;

        this.containerExtension = containerExtension;
    }

    /**
     * Returns the container extension of the episode.
     *
     * @return The container extension as a string.
     */
    public String getContainerExtension() {
        return containerExtension;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getEpisodeNum() {
        return episodeNum;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public int getWatchPercent() {
        return watchPercent;
    }

    public boolean isWatched() {
        return isWatched;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }

    public void setWatchPercent(int watchPercent) {
        this.watchPercent = watchPercent;
    }

    public void setWatched(boolean watched) {
        isWatched = watched;
    }
}
