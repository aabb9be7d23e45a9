package mode;

/** Stands for AppCompat's {@code androidx.appcompat.view.ActionMode}. */
public abstract class ActionModeBase extends androidx.appcompat.view.ActionMode {
}
