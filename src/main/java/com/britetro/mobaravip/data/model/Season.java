package com.britetro.mobaravip.data.model;

import java.util.List;

/**
 * One season of a series: its number and its episodes.
 */
public class Season {
    public int id;
    public List<Episode> episodes;

    /**
     * The list is kept as passed, not copied, so the caller's later changes show here.
     */
    public Season(int id, List<Episode> episodes) {
        this.id = id;
        this.episodes = episodes;
    }

    public int getId() {
        return id;
    }
}
