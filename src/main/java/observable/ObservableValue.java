package observable;

import androidx.databinding.ObservableField;

/**
 * Stands for the data-binding runtime's {@code ObservableField}: {@code value} is its value and
 * {@code callbacks} tells its observers of a change.
 */
public class ObservableValue extends ObservableField<Object> {
    public Object value;
    public final ChangeRegistry callbacks = new ChangeRegistry();

    @Override
    public Object get() {
        return value;
    }

    @Override
    public void set(Object newValue) {
        // Compares by reference, not equals. An equal but distinct object still notifies, while
        // setting the same object again does not.
        if (newValue != value) {
            value = newValue;
            notifyChange();
        }
    }
}
