package app.guide;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): the guide fragment under the name the guide's click handlers use. */
public abstract class EpgGuideFragment<T> extends cyneren.CyneRenFragment<T> {
}
