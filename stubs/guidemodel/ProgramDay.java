package guidemodel;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): a day the guide can show, with its label and start (ms). */
public final class ProgramDay {
    public final String label;
    public final long start;

    public ProgramDay(String label, long start) {
        this.label = label;
        this.start = start;
    }
}
