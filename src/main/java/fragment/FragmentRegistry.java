package fragment;

import androidx.fragment.app.Fragment;

/** Stands for AndroidX's {@code FragmentManager}: {@code findById} is findFragmentById. */
public class FragmentRegistry extends FragmentManager {
    public FragmentRegistry(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }

    public Fragment findById(int id) {
        return manager.findFragmentById(id);
    }

    public Fragment findFragmentById(int id) {
        return manager.findFragmentById(id);
    }
}
