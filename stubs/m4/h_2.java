package m4;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): the guide fragment that the app's guide extends. */
public abstract class h_2<T> extends app.guide.EpgGuideFragment<T> {
}
