package databinding;

import androidx.databinding.ObservableBoolean;

/** Stands for the data-binding runtime's {@code ObservableBoolean}; {@code value} mirrors its value. */
public class VisibilityState extends ObservableBoolean {
    public boolean value;

    public VisibilityState(boolean value) {
        super(value);
        this.value = value;
    }

    @Override
    public void set(boolean value) {
        this.value = value;
        super.set(value);
    }
}
