/*
 * Wraps the epg_listings array of a guide reply as a list of EpgListing objects read by Gson.
 */
package com.britetro.mobaravip.data.model.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveShortEpgResponse implements Serializable {

    /**
     * Stays null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("epg_listings")
    private List<EpgListing> epgListings = null;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

    public void setEpgListings(List<EpgListing> epgListings) {
        this.epgListings = epgListings;
    }

}
