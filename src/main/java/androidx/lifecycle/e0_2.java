package androidx.lifecycle;

/** Stands for AndroidX's {@code MutableLiveData}: {@code h} setValue, {@code f} postValue, {@code e} observe, {@code d} getValue. */
public class e0_2<T> extends MutableLiveData<T> {
    public e0_2(T value) {
        super(value);
    }

    public e0_2() {
        super();
    }

    public void h(T value) {
        setValue(value);
    }

    public void f(T value) {
        postValue(value);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
