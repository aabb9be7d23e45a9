package listeners;

import app.util.Toasts;
import android.view.View;

import app.intro.IntroFragment;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.intro.IntroViewModel;
import com.britetro.mobaravip.utils.NativeConfig;

/** The click handlers of a fragment's buttons; the kind picks the button. */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public FragmentClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6: {
                // Activate: an empty username or password is refused before any request; else the
                // server is asked with the typed credentials.
                IntroFragment frag = (IntroFragment) fragment;
                // Trimmed, so input made only of whitespace counts as empty.
                String username = frag.codeEditText.getText().toString().trim();
                String password = frag.passwordEditText.getText().toString().trim();
                if (username.isEmpty() || password.isEmpty()) {
                    Toasts.show(frag.requireContext(), R.string.enter_username_and_password);
                    return;
                }
                IntroViewModel viewModel = frag.viewModel;
                // The credentials are stored before the request starts, so they stay set even if
                // activation then fails.
                NativeConfig.getInstance().setCredentials(username, password);
                viewModel.setLoading(true);
                // The load runs on a new thread, off the click's thread.
                new Thread(() -> viewModel.loadActivation(username)).start();
                return;
            }
            default:
                // Any other kind throws on the first click.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
