package com.britetro.mobaravip.data.model;

import a8.a_2;
import a8.c_2;

import java.util.List;

public class MovieInfoResponse {

    @a_2
    @c_2("id")
    public String id;
    @a_2
    @c_2("title")
    public String title;
    @a_2
    @c_2("trailer")
    public String trailer;
    /**
     * Bound as an Integer, so an absent key leaves it null rather than zero. Callers unboxing it
     * must check for null first.
     */
    @a_2
    @c_2("catid")
    public Integer catid;
    @a_2
    @c_2("icon")
    public String icon;
    /**
     * Private, unlike the other fields, and it has a getter but no setter. The list reference is
     * stored and returned as is, so callers share it.
     */
    @a_2
    @c_2("backdrop")
    private List<String> backdrop;
    /**
     * Nested object holding one URL per quality. It can be null when the key is missing.
     */
    @a_2
    @c_2("stream_url")
    public StreamUrl streamUrl;
    @a_2
    @c_2("genre")
    public String genre;
    /**
     * The JSON key is upper-case "MPAA". The accessors are getmPAA and setmPAA, with a lower-case
     * m after get and set.
     */
    @a_2
    @c_2("MPAA")
    public String mPAA;
    @a_2
    @c_2("release_date")
    public String releaseDate;
    @a_2
    @c_2("plot")
    public String plot;
    @a_2
    @c_2("cast")
    public String cast;
    @a_2
    @c_2("duration")
    public String duration;
    @a_2
    @c_2("rating")
    public String rating;
    @a_2
    @c_2("director")
    public String director;
    @a_2
    @c_2("year")
    public String year;

    /**
     * Assigns every field directly with no checks, so any argument may be null.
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
