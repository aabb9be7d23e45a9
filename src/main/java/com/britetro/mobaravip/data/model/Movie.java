package com.britetro.mobaravip.data.model;

import a8.a_2;
import a8.c_2;

/**
 * Movie parsed from JSON. streamUrl, watched and favorite have no mapping and are filled by the
 * constructor or setters.
 */
public class Movie {
    @c_2("stream_id")
    @a_2
    public String id;

    @c_2("name")
    @a_2
    public String title;

    @c_2("category_id")
    @a_2
    public String categoryId;

    @c_2("stream_icon")
    @a_2
    public String icon;

    /**
     * String, not a number, so ordering on it is textual unless it is parsed first.
     */
    @c_2("num")
    @a_2
    public String viewOrder;

    @c_2("rating")
    @a_2
    public String rating;

    /**
     * Primitive long, so it defaults to 0 when the key is missing.
     */
    @c_2("added")
    @a_2
    public long added;

    public String streamUrl;

    /**
     * Private with no JSON mapping, so it is kept only in memory.
     */
    private boolean watched;

    @c_2("container_extension")
    @a_2
    public String containerExtension;

    private boolean favorite;

    /**
     * Constructor to create a new Movie object.
     *
     * @param id The unique ID of the movie.
     * @param title The title of the movie.
     * @param categoryId The ID of the category that the movie belongs to.
     * @param icon The icon of the movie.
     * @param viewOrder The order in which the movie should be viewed.
     * @param rating The rating of the movie.
     * @param streamUrl The URL of the movie stream.
     * @param favorite A boolean that indicates if the movie is a favorite.
     * @param watched A boolean that indicates if the movie has been watched.
     * @param containerExtension The extension of the movie container file.
     */
    public Movie(String id, String title, String categoryId, String icon, String viewOrder, String rating, String streamUrl, boolean favorite, boolean watched, String containerExtension, long added) {
        // The javadoc omits added, the last parameter, so the argument order is easy to get wrong.
        this.id = id;
        this.title = title;
        this.categoryId = categoryId;
        this.icon = icon;
        this.viewOrder = viewOrder;
        this.rating = rating;
        this.streamUrl = streamUrl;
        this.favorite = favorite;
        this.watched = watched;
        this.containerExtension = containerExtension;
        this.added = added;

    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getRating() {
        return rating;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getViewOrder() {
        return viewOrder;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isWatched() {
        return watched;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }
}
