package n4;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): the programme type of the fragment's click and selection callbacks. */
public final class c_2 extends app.guide.entity.Program {
    public c_2(schedule.Program program) {
        super(program);
    }
}
