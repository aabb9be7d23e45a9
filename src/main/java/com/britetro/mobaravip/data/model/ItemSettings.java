package com.britetro.mobaravip.data.model;

/**
 * Generic per-item setting keyed by item ID, group and type.
 */
public class ItemSettings {
    /**
     * Stays 0 until setId or the five-argument constructor assigns it.
     */
    private int id;
    private String itemId;
    private String itemGroup;
    private String itemType;
    private String itemValue;
    private Long timestamp;

    /**
     * Constructor to create a new ItemSettings object.
     *
     * @param itemId The ID of the item.
     * @param itemGroup The group of the item.
     * @param itemType The type of settings of the item.
     * @param itemValue The value of the item.
     */
    public ItemSettings(String itemId, String itemGroup, String itemType, String itemValue) {
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
        this.itemValue = itemValue;
        // Only this constructor stamps the creation time.
        this.timestamp = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public String getItemGroup() {
        return itemGroup;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemValue() {
        return itemValue;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * This constructor leaves timestamp null, so getTimestamp may return null.
     */
    public ItemSettings(int id, String itemId, String itemGroup, String itemType, String itemValue) {
        this.id = id;
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
        this.itemValue = itemValue;
    }
}
