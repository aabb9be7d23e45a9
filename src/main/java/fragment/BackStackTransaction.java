package fragment;

import androidx.fragment.app.Fragment;

/** Stands for AndroidX's {@code FragmentTransaction}: {@code replace}, and {@code commit} as {@code d}. */
public class BackStackTransaction extends n1.a_2 {
    public BackStackTransaction(n1.FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public BackStackTransaction(androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public BackStackTransaction replace(int containerViewId, Fragment fragment) {
        h(containerViewId, fragment);
        return this;
    }

    public int commit(boolean allowStateLoss) {
        return d(allowStateLoss);
    }

    public int commitInternal(boolean allowStateLoss) {
        return d(allowStateLoss);
    }
}
