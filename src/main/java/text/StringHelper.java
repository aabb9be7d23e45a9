package text;

/** Stands for Kotlin's string concatenation. */
public final class StringHelper {
    public static String concat(String first, String second) {
        return first + second;
    }
}
