package n1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stands for AndroidX's {@code FragmentTransaction} on a fragment manager: {@code h} replace,
 * {@code d} commit (allowing state loss when asked).
 */
public class a_2 {
    public final FragmentTransaction transaction;

    public a_2(e0_2 fragmentManager) {
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    public a_2 h(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
