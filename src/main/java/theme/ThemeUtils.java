package theme;

/** Stands for Material's {@code MaterialAttributes}, as {@link app.styling.ThemeUtils} does. */
public final class ThemeUtils extends app.styling.ThemeUtils {
}
