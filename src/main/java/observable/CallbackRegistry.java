package observable;

/** Stands for the data-binding runtime's {@code PropertyChangeRegistry}: tells an observable's observers of a change. */
public class CallbackRegistry {
    /**
     * The fieldId is not read. Every call notifies the field's observers as a whole.
     */
    public void notifyCallbacks(ObservableValue field, int fieldId) {
        field.notifyChange();
    }
}
