package n1;

import androidx.fragment.app.Fragment;

/** Stands for AndroidX's {@code Fragment}: {@code getFormattedString} is getString with arguments. */
public class BaseFragment extends Fragment {
    public final String getFormattedString(Object[] args, int resId) {
        return getString(resId, args);
    }
}
