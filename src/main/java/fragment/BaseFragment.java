package fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stands for AndroidX's {@code Fragment} as the movie-info screens extend it: onCreateView without the saved state. */
public class BaseFragment extends n1.p_2 {
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View F(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }
}
