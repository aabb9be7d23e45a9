/*
 * Holds one series category, with id, name, parent id and icon read from JSON through
 * SerializedName. A lock flag and an ordering string have no JSON mapping and are filled only
 * through the constructor or setters.
 */
package com.britetro.mobaravip.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeriesCategory {

    @Expose
    @SerializedName("category_id")
    public String catId;
    @Expose
    @SerializedName("category_name")
    public String catName;

    /**
     * Boxed Boolean with no JSON key, so it is null unless set; getLocked returns it as is, and
     * testing it directly in a condition would throw on null.
     */
    private Boolean isLocked;
    /**
     * Has neither Expose nor SerializedName, and it is a String, so any ordering built on it
     * compares text rather than numbers.
     */
    public String catOrder;
    @Expose
    @SerializedName("parent_id")
    public String parentId;

    @Expose
    @SerializedName("category_icon")
    public String categoryIcon;

    public SeriesCategory(String catId, String catName, Boolean isLocked, String catOrder, String parentId, String categoryIcon) {
        this.catId = catId;
        this.catName = catName;
        this.isLocked = isLocked;
        this.catOrder = catOrder;
        this.parentId = parentId;
        this.categoryIcon = categoryIcon;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatOrder() {
        return catOrder;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    /**
     * The getter is named getLocked, not isLocked, while the field itself is named isLocked.
     */
    public Boolean getLocked() {
        return isLocked;
    }

    public String getParentId() {
        return parentId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCatOrder(String catOrder) {
        this.catOrder = catOrder;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
