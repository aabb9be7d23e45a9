package fragment;

/** Stands for AndroidX's {@code androidx.fragment.app.FragmentManager}, which it holds. */
public class FragmentManager extends n1.e0_2 {
    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }
}
