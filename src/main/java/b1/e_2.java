package b1;

import androidx.databinding.ObservableBoolean;

/** Stands for the data-binding runtime's {@code ObservableBoolean}. */
public class e_2 extends ObservableBoolean {
    public e_2(boolean value) {
        super(value);
    }
}
