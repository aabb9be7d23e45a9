package inject;

/** Stands for dagger-android's {@code HasActivityInjector}. */
public interface LazyInjector extends n9.b_2 {
}
