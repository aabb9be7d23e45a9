package androidx.lifecycle;

/**
 * Stands for AndroidX's {@code ViewModelProvider}: {@code f} for an activity and {@code g} for a
 * fragment, with the app's factory; {@code a} gets the model of a class.
 */
public final class p0_2 {
    public final ViewModelProvider provider;

    public p0_2(ViewModelProvider provider) {
        this.provider = provider;
    }

    public static p0_2 f(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        return new p0_2(new ViewModelProvider(owner, factory));
    }

    public static p0_2 g(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        return new p0_2(new ViewModelProvider(owner, factory));
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
