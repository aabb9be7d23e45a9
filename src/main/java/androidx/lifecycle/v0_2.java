package androidx.lifecycle;

/** Stands for AndroidX's {@code ViewModel}: {@code b} is onCleared. */
public abstract class v0_2 extends ViewModel {
    public void b() {
    }

    @Override
    protected void onCleared() {
        b();
    }
}
