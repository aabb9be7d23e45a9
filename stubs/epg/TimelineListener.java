package epg;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): told when the guide's channels, programmes or range change. */
public interface TimelineListener {
    void onChanged();
}
