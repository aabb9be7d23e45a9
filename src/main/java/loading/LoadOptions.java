package loading;

/** Stands for Glide's {@code Options}, the options of one load; the code reads none of them. */
public final class LoadOptions {
}
