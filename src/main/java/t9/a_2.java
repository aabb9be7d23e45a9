package t9;

import dagger.internal.Preconditions;

/** Stands for Dagger's {@code Preconditions}: {@code h} is checkNotNull with a message. */
public final class a_2 {
    public static Object h(Object reference, String errorMessage, Object arg) {
        return Preconditions.checkNotNull(reference, errorMessage, arg);
    }
}
