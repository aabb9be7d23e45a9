/*
 * Plain holder for one guide programme with numeric start and stop times; the constructor sets
 * everything except id.
 */
package com.britetro.mobaravip.data.model.epg;

public class EpgProgram {

    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    public int id;

    public String channelId;
    public String title;
    public String description;
    public long startTimestamp;
    public long stopTimestamp;

    public EpgProgram(String channelId, String title, String description, long startTimestamp, long stopTimestamp) {
        this.channelId = channelId;
        this.title = title;
        this.description = description;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
    }
}
