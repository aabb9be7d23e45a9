package com.britetro.mobaravip.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Movie category parsed from JSON. catOrder and isLocked are not mapped.
 */
@SuppressWarnings("unused")
public class MovieCategory {
    @Expose
    @SerializedName("category_id")
    public String catId;

    @Expose
    @SerializedName("category_name")
    public String catName;

    @Expose
    @SerializedName("category_icon")
    public String categoryIcon;

    /**
     * String here, where LiveCategory uses an Integer parent.
     */
    @Expose
    @SerializedName("parent_id")
    public String parentId;
     public String catOrder;
    /**
     * Boxed, so getLocked may return null. Unboxing it directly in a condition would throw.
     */
    private Boolean isLocked;
    /**
     * Constructor to create a category object with the necessary data
     *
     * @param catId the id of the category
     * @param catName the name of the category
     * @param isLocked flag to determine if the category is locked
     * @param catOrder the order of the category
     * @param parentId the id of the parent category
     * @param categoryIcon the url of the category icon
     */
    public MovieCategory(String catId, String catName, Boolean isLocked, String catOrder, String parentId, String categoryIcon) {
        // Note the parameter order: isLocked comes before catOrder, unlike LiveCategory where
        // viewOrder comes first.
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
