package schedule;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): a channel of the guide as its timeline holds it. */
public interface EpgChannel {
}
