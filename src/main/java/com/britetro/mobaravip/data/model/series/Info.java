/*
 * Describes one series as read from JSON, binding public fields to keys through @SerializedName,
 * with read-only getters over the same fields. Several field names differ from their keys (title
 * from name, icon from cover, catid from category_id), so match a reply by key, not by field name.
 */
package com.britetro.mobaravip.data.model.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Info {
    public String id;
    @Expose
    @SerializedName("name")
    public String title;
    @Expose
    @SerializedName("cover")
    public String icon;
    @Expose
    @SerializedName("category_id")
    public String catid;
    public String iconBig;
    /**
     * backdrop_path must be a JSON array of strings; a single string there makes Gson fail with a
     * syntax error.
     */
    @Expose
    @SerializedName("backdrop_path")
    public List<String> backdrop;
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
    /**
     * Unlike the other keys this one is camelCase, so the JSON must spell it releaseDate exactly.
     */
    @Expose
    @SerializedName("releaseDate")
    public String releaseDate;
    @Expose
    @SerializedName("trailer")
    public String trailer;
    @Expose
    @SerializedName("likes")
    public Integer likes;
    @Expose
    @SerializedName("dislikes")
    public Integer dislikes;

    /**
     * No empty constructor is declared, so a reflective mapper has to create instances without
     * running this one.
     */
    public Info(String id, String title, String icon, String catid, String iconBig, List<String> backdrop, String genre, String plot, String cast, String rating, String director, String releaseDate, String trailer, Integer likes, Integer dislikes) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.catid = catid;
        this.iconBig = iconBig;
        this.backdrop = backdrop;
        this.genre = genre;
        this.plot = plot;
        this.cast = cast;
        this.rating = rating;
        this.director = director;
        this.releaseDate = releaseDate;
        this.trailer = trailer;
        this.likes = likes;
        this.dislikes = dislikes;
    }

    public List<String> getBackdrop() {
        return backdrop;
    }

    public String getCast() {
        return cast;
    }

    public String getCatid() {
        return catid;
    }

    public String getDirector() {
        return director;
    }

    public Integer getDislikes() {
        return dislikes;
    }

    public String getGenre() {
        return genre;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconBig() {
        return iconBig;
    }

    public String getId() {
        return id;
    }

    public Integer getLikes() {
        return likes;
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

    public String getTrailer() {
        return trailer;
    }
}
