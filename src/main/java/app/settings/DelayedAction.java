/*
 * A Runnable whose integer code picks one step of the reset flows started from ResetClickListener.
 * Code 0 closes the app's task after a full reset. Code 1 clears history data off the UI thread
 * and then posts code 2 back to the UI thread. Code 2 ends the history reset on screen.
 */
package app.settings;

import android.view.View;

import com.britetro.mobaravip.R;

import androidx.fragment.app.Fragment;

public final class DelayedAction implements Runnable {
    public final UserSettingsFragment fragment;
    public final int action;

    public DelayedAction(UserSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Fragment baseFragment = fragment;
                // Skipped when the fragment is no longer attached, because getActivity then
                // returns null.
                if (baseFragment.getActivity() != null) {
                    baseFragment.getActivity().finishAffinity();
                    return;
                }
                return;
            // This branch runs on a worker thread started by ResetClickListener, so it must not
            // touch views directly.
            case 1:
                UserSettingsFragment fragment1 = fragment;
                fragment1.viewModel2.repository.clearWatchHistory();
                fragment1.viewModel2.repository.clearRecentChannels();
                fragment1.viewModel2.repository.clearPlaybackPositions();
                // Hands back to the UI thread only while the fragment is attached. If the user has
                // left the screen, the progress bar is never hidden and no toast appears.
                if (fragment1.isAdded()) {
                    fragment1.requireActivity().runOnUiThread(new DelayedAction(fragment1, 2));
                }
                return;
            // Code 2 and any other value land here. It changes views, so it must run on the UI
            // thread, as the runOnUiThread post above ensures.
            default:
                UserSettingsFragment fragment = this.fragment;
                fragment.binding2.progressBar.setVisibility(View.GONE);
                fragment.showToast(fragment.getString(R.string.watching_history_cleared));
        }
    }
}
