package n1;

import androidx.fragment.app.Fragment;

/** Stands for AndroidX's {@code Fragment}: {@code formatString} is getString with arguments. */
public class BaseFragment extends Fragment {
    public final String formatString(Object[] args, int resId) {
        return getString(resId, args);
    }
}
