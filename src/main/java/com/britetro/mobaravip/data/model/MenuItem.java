/*
 * Immutable menu entry that pairs a title and an icon resource id with one of seven MenuType
 * values.
 */
package com.britetro.mobaravip.data.model;

public class MenuItem {

    /**
     * getType returns one of these seven constants, or null if the constructor was given null.
     */
    public enum MenuType {
        LIVE, MOVIES, SERIES, FAVOURITES, CONTINUE_WATCHING, REFRESH, SETTINGS
    }

    private String title;
    private int iconResId;
    private MenuType type;


    public MenuItem(String title, int iconResId, MenuType type) {
        this.title = title;
        this.iconResId = iconResId;
        this.type = type;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public MenuType getType() {
        return type;
    }

}
