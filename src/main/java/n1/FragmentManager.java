package n1;

/** Stands for AndroidX's {@code androidx.fragment.app.FragmentManager}, which it holds. */
public class FragmentManager {
    public final androidx.fragment.app.FragmentManager manager;

    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }
}
