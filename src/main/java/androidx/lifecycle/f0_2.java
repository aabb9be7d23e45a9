package androidx.lifecycle;

/** Stands for AndroidX's {@code androidx.lifecycle.Observer}: {@code o} is onChanged. */
public interface f0_2 extends Observer<Object> {
    void o(Object value);

    @Override
    default void onChanged(Object value) {
        o(value);
    }
}
