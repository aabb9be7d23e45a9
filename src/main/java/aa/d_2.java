package aa;

import io.reactivex.rxjava3.disposables.Disposable;

import subscriptions.SubscriptionList;

/** Stands for RxJava's {@code CompositeDisposable}: {@code a} add, {@code b} dispose. */
public class d_2 extends SubscriptionList {
    public d_2(int unused) {
    }

    public boolean a(Disposable disposable) {
        return add(disposable);
    }

    public void b() {
        dispose();
    }
}
