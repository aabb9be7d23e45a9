package errors;

/** Stands for RxJava's wrapping of a failure while subscribing: a NullPointerException with its cause. */
public final class ExceptionHelper {
    /**
     * The third argument is not read. The cause stays reachable through getCause on the result.
     */
    public static NullPointerException wrap(Throwable cause, String message, Throwable ignored) {
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }
}
