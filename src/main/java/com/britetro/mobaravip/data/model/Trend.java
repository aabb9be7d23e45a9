package com.britetro.mobaravip.data.model;

import a8.a_2;
import a8.c_2;

import java.util.List;

/**
 * Trending item with read-only accessors. The fields are public, so they can still be reassigned
 * directly.
 */
public class Trend {

    @a_2
    @c_2("id")
    public String id;

    /**
     * The JSON key "type" binds to streamType, and "icon" binds to streamIcon.
     */
    @a_2
    @c_2("type")
    public String streamType;

    @a_2
    @c_2("title")
    public String title;

    @a_2
    @c_2("icon")
    public String streamIcon;

    @a_2
    @c_2("backdrop")
    public List<String> backdrop;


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
