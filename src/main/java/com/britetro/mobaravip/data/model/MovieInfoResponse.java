/*
 * Holds the details of one movie as parsed by Gson from a JSON object, with each field tied to a
 * JSON key through SerializedName. Quality-specific stream links sit in a nested StreamUrl object,
 * and backdrop images come in as a list of strings. Most fields are public and also have getters
 * and setters, so callers may read or write either way. The backdrop list is the exception: it has
 * a getter but no setter.
 */
package com.britetro.mobaravip.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieInfoResponse {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("trailer")
    public String trailer;
    /**
     * Boxed Integer, so a missing or null "catid" stays null here, and unboxing it into an int
     * would throw a NullPointerException.
     */
    @Expose
    @SerializedName("catid")
    public Integer catid;
    @Expose
    @SerializedName("icon")
    public String icon;
    /**
     * Private with only a getter, so outside this class the list can be set only through the
     * constructor or by parsing; the getter hands back the same list that was stored.
     */
    @Expose
    @SerializedName("backdrop")
    private List<String> backdrop;
    /**
     * "stream_url" is a nested JSON object rather than a string, so it maps to StreamUrl with one
     * URL field per quality; it is null when the key is absent.
     */
    @Expose
    @SerializedName("stream_url")
    public StreamUrl streamUrl;
    @Expose
    @SerializedName("genre")
    public String genre;
    /**
     * The JSON key is upper-case "MPAA", while the accessors take their names from the field as
     * getmPAA and setmPAA.
     */
    @Expose
    @SerializedName("MPAA")
    public String mPAA;
    @Expose
    @SerializedName("release_date")
    public String releaseDate;
    @Expose
    @SerializedName("plot")
    public String plot;
    @Expose
    @SerializedName("cast")
    public String cast;
    /**
     * Duration, rating and year are kept as the raw strings received; nothing here parses them
     * into numbers.
     */
    @Expose
    @SerializedName("duration")
    public String duration;
    @Expose
    @SerializedName("rating")
    public String rating;
    @Expose
    @SerializedName("director")
    public String director;
    @Expose
    @SerializedName("year")
    public String year;

    /**
     * The sixteen arguments are assigned in the order of the fields above, and the backdrop list
     * reference is stored as given, without copying.
     */
    public MovieInfoResponse(String id, String title, String trailer, Integer catid, String icon, List<String> backdrop, StreamUrl streamUrl, String genre, String mPAA, String releaseDate, String plot, String cast, String duration, String rating, String director, String year) {
        super();
        this.id = id;
        this.title = title;
        this.trailer = trailer;
        this.catid = catid;
        this.icon = icon;
        this.backdrop = backdrop;
        this.streamUrl = streamUrl;
        this.genre = genre;
        this.mPAA = mPAA;
        this.releaseDate = releaseDate;
        this.plot = plot;
        this.cast = cast;
        this.duration = duration;
        this.rating = rating;
        this.director = director;
        this.year = year;
    }

    public List<String> getBackdrop() {
        return backdrop;
    }

    public String getCast() {
        return cast;
    }

    public Integer getCatid() {
        return catid;
    }

    public String getDirector() {
        return director;
    }

    public String getDuration() {
        return duration;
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

    public StreamUrl getStreamUrl() {
        return streamUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getYear() {
        return year;
    }

    public String getmPAA() {
        return mPAA;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCatid(Integer catid) {
        this.catid = catid;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setStreamUrl(StreamUrl streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setmPAA(String mPAA) {
        this.mPAA = mPAA;
    }
}
