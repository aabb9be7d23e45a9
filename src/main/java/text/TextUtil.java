package text;

/** Stands for Kotlin's string concatenation. */
public final class TextUtil {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
