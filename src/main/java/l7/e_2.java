package l7;

import data.DataRepository;

import subjects.Subject;

/** Stands for RxAndroid's {@code AndroidSchedulers}: {@code k} is mainThread. */
public final class e_2 {
    public static Subject k() {
        return DataRepository.mainThread();
    }
}
