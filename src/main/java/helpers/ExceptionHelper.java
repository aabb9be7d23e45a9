package helpers;

/** Stands for RxJava's wrapping of a failure while subscribing (see {@code gc.f_2}). */
public final class ExceptionHelper {
    public static NullPointerException wrapFailure(Throwable cause, String message, Throwable ignored) {
        return gc.f_2.f(cause, message, ignored);
    }
}
