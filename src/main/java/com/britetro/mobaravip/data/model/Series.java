/*
 * Describes one series entry parsed by Gson, where several Java names differ from their JSON keys.
 * It adds two local flags, favorite and watched, which can be changed after construction. The
 * other fields are public and have getters only, except lastModified, which has no getter and is
 * read through the public field.
 */
package com.britetro.mobaravip.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Series {

    /**
     * The JSON keys "series_id", "name" and "cover" are read into id, title and icon, so keep
     * these key strings when renaming the fields.
     */
    @Expose
    @SerializedName("series_id")
    public String id;
    @Expose
    @SerializedName("name")
    public String title;
    @Expose
    @SerializedName("cover")
    public String icon;
    @Expose
    @SerializedName("category_id")
    public String categoryId;
    @Expose
    @SerializedName("genre")
    public String genre;
    @Expose
    @SerializedName("plot")
    public String plot;
    @Expose
    @SerializedName("cast")
    public String cast;
    @Expose
    @SerializedName("rating")
    public String rating;
    @Expose
    @SerializedName("director")
    public String director;
    @Expose
    @SerializedName("releaseDate")
    public String releaseDate;
    /**
     * "num" becomes viewOrder, a primitive int, so a series without that key keeps the default 0
     * rather than null.
     */
    @Expose
    @SerializedName("num")
    public int viewOrder;
    @Expose
    @SerializedName("last_modified")
    public String lastModified;
    /**
     * These two carry no Expose annotation, so a Gson built with
     * excludeFieldsWithoutExposeAnnotation neither reads nor writes them, and after such parsing
     * both stay false until a setter runs.
     */
    private boolean favorite;
    private boolean watched;

    public Series(String id, String title, String icon, String categoryId, String genre, String plot, String cast, String rating, String director, String releaseDate, int viewOrder, boolean favorite, boolean watched, String lastModified) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.categoryId = categoryId;
        this.genre = genre;
        this.plot = plot;
        this.cast = cast;
        this.rating = rating;
        this.director = director;
        this.releaseDate = releaseDate;
        this.viewOrder = viewOrder;
        this.favorite = favorite;
        this.watched = watched;
        this.lastModified = lastModified;
    }

    public String getCast() {
        return cast;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getTitle() {
        return title;
    }

    public int getViewOrder() {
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
