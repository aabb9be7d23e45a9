package common;

/** Stands for Kotlin's {@code kotlin.NotImplementedError}, which is final. */
public final class NotSupportedError extends Error {
    public NotSupportedError(int unused) {
        super("An operation is not implemented.");
    }
}
