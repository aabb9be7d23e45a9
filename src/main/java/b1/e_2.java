package b1;

import databinding.VisibilityState;

/** Stands for the data-binding runtime's {@code ObservableBoolean}; {@code t} mirrors its value. */
public class e_2 extends VisibilityState {
    public boolean t;

    public e_2(boolean value) {
        super(value);
        this.t = value;
    }

    @Override
    public void set(boolean value) {
        this.t = value;
        super.set(value);
    }
}
