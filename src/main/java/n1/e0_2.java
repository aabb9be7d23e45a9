package n1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Stands for AndroidX's {@code FragmentManager} and forwards to it: {@code A} is findFragmentById. */
public class e0_2 {
    public final FragmentManager manager;

    public e0_2(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment A(int id) {
        return manager.findFragmentById(id);
    }
}
