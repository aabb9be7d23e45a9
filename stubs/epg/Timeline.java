package epg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import schedule.Program;

/**
 * Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): the guide's timeline, its channels, each channel's programmes (by channel id) and the
 * range it covers, with the part of it on screen.
 */
public final class Timeline {
    /** The shortest programme the grid draws, and the largest gap that is closed instead of filled. */
    public static final long minDuration = 5 * 60_000L;
    public static final long minGap = 2 * 60_000L;

    public final ArrayList<Object> channels = new ArrayList<>();
    public final HashMap<String, List<Program>> programs = new HashMap<>();
    public final ArrayList<TimelineListener> listeners = new ArrayList<>();
    public long rangeStart;
    public long rangeEnd;
    public long visibleStart;
    public long visibleEnd = 2 * 60 * 60_000L;

    public void setVisibleRange(long start, long end) {
        visibleStart = start;
        visibleEnd = end;
    }
}
