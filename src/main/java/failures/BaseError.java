package failures;

/** Stands for the library's base error type. */
public class BaseError extends Exception {
}
