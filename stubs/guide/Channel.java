package guide;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): the channel type that the app's guide channels implement. */
public interface Channel extends app.guide.entity.Channel, schedule.EpgChannel {
}
