/*
 * Read-only favourite entry: a type string, id, title, icon, rating and timestamp, all fixed by
 * the constructor and exposed through getters with no setters.
 */
package com.britetro.mobaravip.data.model;

public class FavModel {
    private String type;

    private String id;
    private String title;
    private String icon;
    private String rating;
    /**
     * Boxed Long, so it can be null; getTimestamp then returns null, and unboxing that into a long
     * throws NullPointerException.
     */
    private Long timestamp;

    public FavModel(String type,
                    String id,
                    String title,
                    String icon,
                    String rating,
                    Long timestamp) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.rating = rating;
        this.timestamp = timestamp;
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

    public Long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
