package n1;

import androidx.fragment.app.Fragment;

/** Stands for AndroidX's {@code FragmentManager} and forwards to it: {@code A} is findFragmentById. */
public class e0_2 extends FragmentManager {
    public e0_2(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }

    public Fragment A(int id) {
        return manager.findFragmentById(id);
    }
}
