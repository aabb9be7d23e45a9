package n9;

/** Stands for dagger-android's {@code HasActivityInjector}. */
public interface b_2 extends dagger.android.HasActivityInjector {
}
