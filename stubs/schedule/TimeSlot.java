package schedule;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): a programme's times before the guide clipped or stretched it. */
public final class TimeSlot {
    public final long start;
    public final long end;

    public TimeSlot(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
