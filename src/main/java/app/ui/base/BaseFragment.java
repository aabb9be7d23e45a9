/*
 * Base for data-bound fragments: onCreate finds an injector by walking the fragment hierarchy,
 * injects this fragment and creates its view model. onCreateView inflates the layout from
 * getLayoutId and builds the binding from that view; onViewCreated then hands the view model to
 * the binding and ties it to this fragment's lifecycle. The fragment lifecycle runs onCreate
 * before onViewCreated, so viewModel is set by then.
 */
package app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b1.d_2;
import b1.l_2;

import androidx.fragment.app.Fragment;

import app.delegate.DelegatingHandler;

public abstract class BaseFragment<T extends l_2, V extends BaseViewModel> extends Fragment {
    public View rootView;
    public l_2 binding;
    public BaseViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        // Walk up the parent fragments, then the activity and the application, to find the injector.
        o9.a_2 injector = null;
        Fragment currentParent = BaseFragment.this.getParentFragment();
        // The nearest parent fragment implementing o9.a_2 wins; only when none does are the
        // activity and then its application checked, and if neither implements it an
        // IllegalArgumentException is thrown.
        while (true) {
            if (currentParent == null) {
                Activity activity = BaseFragment.this.getActivity();
                if (activity instanceof o9.a_2) {
                    injector = (o9.a_2) activity;
                } else {
                    boolean hasAndroidInjector = activity.getApplication() instanceof o9.a_2;
                    if (hasAndroidInjector) {
                        injector = (o9.a_2) activity.getApplication();
                    } else {
                        throw new IllegalArgumentException("No injector was found for " + BaseFragment.this.getClass().getCanonicalName());
                    }
                }
                break;
            } else if (currentParent instanceof o9.a_2) {
                injector = (o9.a_2) currentParent;
                break;
            } else {
                currentParent = currentParent.getParentFragment();
            }
        }
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            injector.getClass();
        }

        DelegatingHandler injector2 = injector.supportFragmentInjector();
        dagger.internal.Preconditions.checkNotNull(injector2,
                "%s.supportFragmentInjector() returned null", injector.getClass());
        injector2.b(BaseFragment.this);
        // Injection happens before super.onCreate so that dependencies are ready before any child
        // fragments are restored.
        super.onCreate(bundle);

        // A fresh view model is made on each call, after injection, so createViewModel can read
        // injected fields.
        viewModel = createViewModel();
    }

    public abstract BaseViewModel createViewModel();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId, container, false);

        binding = d_2.a.b(layoutId, view);
        // The returned view is the one held by the binding, not the raw inflated view.
        rootView = binding.w;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        binding.k(1, viewModel);

        // Bind the binding's lifecycle to this fragment.
        binding.setLifecycleOwner(this);

        binding.c();
    }

    public abstract int getLayoutId();
}
