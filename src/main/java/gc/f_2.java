package gc;

/** Stands for RxJava's wrapping of a failure while subscribing: a NullPointerException with its cause. */
public final class f_2 {
    public static NullPointerException f(Throwable cause, String message, Throwable ignored) {
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }
}
