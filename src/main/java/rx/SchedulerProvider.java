package rx;

import data.DataRepository;

import subjects.Subject;

/** The main thread's scheduler, as some screens ask for it. */
public final class SchedulerProvider {
    public static Subject mainThread() {
        return DataRepository.mainThread();
    }
}
