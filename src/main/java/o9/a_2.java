package o9;

/**
 * Stands for dagger-android-support's {@code HasSupportFragmentInjector}: the injector that
 * {@code BaseFragment} hands itself to.
 */
public interface a_2 {
    app.delegate.DelegatingHandler supportFragmentInjector();
}
