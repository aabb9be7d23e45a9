package com.britetro.mobaravip.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Movie parsed from JSON. streamUrl, watched and favorite have no mapping and are filled by the
 * constructor or setters.
 */
public class Movie {
    @SerializedName("stream_id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String title;

    @SerializedName("category_id")
    @Expose
    public String categoryId;

    @SerializedName("stream_icon")
    @Expose
    public String icon;

    /**
     * String, not a number, so ordering on it is textual unless it is parsed first.
     */
    @SerializedName("num")
    @Expose
    public String viewOrder;

    @SerializedName("rating")
    @Expose
    public String rating;

    /**
     * Primitive long, so it defaults to 0 when the key is missing.
     */
    @SerializedName("added")
    @Expose
    public long added;

    public String streamUrl;

    /**
     * Private with no JSON mapping, so it is kept only in memory.
     */
    private boolean watched;

    @SerializedName("container_extension")
    @Expose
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
