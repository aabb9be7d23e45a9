package androidx.lifecycle;

/** Stands for AndroidX's {@code androidx.lifecycle.Lifecycle}. */
public abstract class y_2 extends Lifecycle {
}
