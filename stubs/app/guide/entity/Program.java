package app.guide.entity;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): a programme as the guide hands it to the fragment: id, start and end (ms), title and the app's programme. */
public class Program {
    public final long a;
    public final long b;
    public final long c;
    public final String f;
    public final Object g;

    public Program(schedule.Program program) {
        a = program.getId();
        b = program.getStart();
        c = program.getEnd();
        f = program.getDisplayTitle();
        g = program.getProgram();
    }
}
