package com.britetro.mobaravip.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Live category parsed from JSON. viewOrder and isLocked have no mapping, so parsing leaves them
 * null.
 */
public class LiveCategory {
    @SerializedName("category_id")
    @Expose
    public String id;

    @SerializedName("category_name")
    @Expose
    public String categoryName;

    @SerializedName("category_icon")
    @Expose
    public String categoryIcon;

    /**
     * Parent is an Integer here but a String in MovieCategory, so the two are not interchangeable.
     */
    @SerializedName("parent_id")
    @Expose
    public Integer parent;

    /**
     * Held as a String, so sorting on it compares text: "10" sorts before "9".
     */
    public String viewOrder;
    public Boolean isLocked;


    /**
     * Constructor to create a new LiveCategory object.
     *
     * @param id The unique ID of the live category.
     * @param categoryName The name of the live category.
     * @param viewOrder The order in which the live category should be viewed.
     * @param isLocked A boolean indicating whether the live category is locked.
     * @param parent The ID of the parent live category, if applicable.
     * @param categoryIcon The icon of the live category.
     */
    public LiveCategory(String id, String categoryName, String viewOrder, Boolean isLocked, Integer parent, String categoryIcon) {
        this.id = id;
        this.categoryName = categoryName;
        this.viewOrder = viewOrder;
        this.isLocked = isLocked;
        this.parent = parent;
        this.categoryIcon = categoryIcon;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the boxed value, so a null return means the lock state was never set.
     */
    public Boolean getLocked() {
        return isLocked;
    }

    public Integer getParent() {
        return parent;
    }

    public String getViewOrder() {
        return viewOrder;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public void setParent(Integer parent) {
        this.parent = parent;
    }

    public void setViewOrder(String viewOrder) {
        this.viewOrder = viewOrder;
    }
}
