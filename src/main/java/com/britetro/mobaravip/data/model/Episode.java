package com.britetro.mobaravip.data.model;

import a8.a_2;
import a8.c_2;

/**
 * Episode parsed from JSON by key. streamUrl has no mapping, so it stays null unless set by the
 * constructor.
 */
public class Episode {
    @c_2("title")
    @a_2
    public String episodeName;

    @c_2("episode_num")
    @a_2
    public String episodeNum;

    @c_2("id")
    @a_2
    public String episodeId;

    @c_2("container_extension")
    @a_2
    public String containerExtension;

    public String streamUrl;
    /**
     * Watch state is transient, so it is left out of serialization and starts at false or 0 until
     * set.
     */
    private transient boolean isWatched;
    private transient int watchPercent;
    private transient long contentPosition;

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
