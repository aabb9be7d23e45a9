package com.britetro.mobaravip.data.model;

import a8.a_2;
import a8.c_2;

public class Series {

    /**
     * The Java name id maps to the JSON key "series_id", and title maps to "name".
     */
    @a_2
    @c_2("series_id")
    public String id;
    @a_2
    @c_2("name")
    public String title;
    @a_2
    @c_2("cover")
    public String icon;
    @a_2
    @c_2("category_id")
    public String categoryId;
    @a_2
    @c_2("genre")
    public String genre;
    @a_2
    @c_2("plot")
    public String plot;
    @a_2
    @c_2("cast")
    public String cast;
    @a_2
    @c_2("rating")
    public String rating;
    @a_2
    @c_2("director")
    public String director;
    /**
     * Unlike the snake_case keys around it, this key is camelCase "releaseDate".
     */
    @a_2
    @c_2("releaseDate")
    public String releaseDate;
    /**
     * A primitive int, so a missing "num" key leaves it at 0.
     */
    @a_2
    @c_2("num")
    public int viewOrder;
    @a_2
    @c_2("last_modified")
    public String lastModified;
    /**
     * These two flags have setters. The other fields change only through direct public access.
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
