/*
 * Bundles a channel list, a map from a string key to that key's list of programs, and a start and
 * end time in milliseconds into one value that compares field by field. The constructor keeps the
 * given list and map as they are, so later changes to them show through the fields and change the
 * equals and hashCode results.
 */
package com.britetro.mobaravip.ui.live;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import schedule.Program;

public final class GuideData {

    public final ArrayList channels;
    public final LinkedHashMap<String, List<Program>> schedules;
    public final long startMs;
    public final long endMs;

    public GuideData(ArrayList channels, LinkedHashMap<String, List<Program>> schedules, long startMs, long endMs) {
        this.channels = channels;
        this.schedules = schedules;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuideData)) return false;
        GuideData that = (GuideData) other;
        // Map equality compares entries only, so two schedule maps with the same keys in a
        // different insertion order still make the objects equal.
        return channels.equals(that.channels)
                && schedules.equals(that.schedules)
                && startMs == that.startMs
                && endMs == that.endMs;
    }

    @Override
    public final int hashCode() {
        int result = channels.hashCode();
        result = result * 31 + schedules.hashCode();
        // XORing the high 32 bits into the low 32 keeps both halves of the long in the hash, as
        // Long.hashCode does.
        result = result * 31 + (int) (startMs ^ (startMs >>> 32));
        result = result * 31 + (int) (endMs ^ (endMs >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "GuideData(channels=" + channels
                + ", schedules=" + schedules
                + ", startMs=" + startMs
                + ", endMs=" + endMs + ")";
    }
}
