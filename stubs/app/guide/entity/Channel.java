package app.guide.entity;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): a channel as a guide row shows it. */
public interface Channel {
    String getId();

    CharSequence getName();

    String getImageUrl();
}
