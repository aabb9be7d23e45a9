package observable;

/** Stands for the data-binding runtime's {@code PropertyChangeRegistry} (see {@link CallbackRegistry}). */
public class ChangeRegistry extends CallbackRegistry {
}
