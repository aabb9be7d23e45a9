package m4;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): the guide's loading state, {@code a}. */
public final class e_2 {
    public static final e_2 a = new e_2();
}
