/*
 * Runs one of several deferred UI steps on a LiveFragment, chosen by the kind number fixed at
 * construction, so it can be posted to a handler. Kinds 3 and 4 and any unlisted value all hide
 * the player controller. The other kinds hide the channel details, reload the saved categories,
 * move focus into the guide, or turn typed digits into a channel choice.
 */
package com.britetro.mobaravip.ui.live;

import android.os.SystemClock;
import android.view.View;

import com.britetro.mobaravip.R;

public final class LiveDelayedAction implements Runnable {
    public final int kind;
    public final LiveFragment fragment;

    public LiveDelayedAction (LiveFragment fragment, int kind){
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                LiveFragment f = fragment;
                f.channelDetailsLayout.setVisibility(View.GONE);
                f.requireActivity().getWindow().getDecorView().setSystemUiVisibility(6);
                return;
            }
            case 1: {
                fragment.liveViewModel.loadSavedCategories();
                return;
            }
            case 2: {
                LiveFragment f = fragment;
                // Focus goes to the grid when the container already holds one, and otherwise to
                // the container itself, so focus still lands in the guide before the grid exists.
                View g = f.epgGuideContainer.findViewById(R.id.cyneren_grid);
                if (g != null) {
                    g.requestFocus();
                } else {
                    f.epgGuideContainer.requestFocus();
                }
                return;
            }
            case 3: {
                fragment.playerView.hideController();
                return;
            }
            case 4: {
                fragment.playerView.hideController();
                return;
            }
            case 5: {
                LiveFragment f = fragment;
                // Until the counter exceeds 3, or while nothing has been typed, this step only
                // bumps the counter and posts hideInfoRunnable one second ahead instead of acting
                // on the digits.
                if (f.lastSelectedPosition <= 3 || f.searchQuery.isEmpty()) {
                    f.lastSelectedPosition++;
                    long currentTime = SystemClock.uptimeMillis() + 1000;
                    f.uiHandler.postAtTime(f.hideInfoRunnable, currentTime);
                    return;
                }

                int newChannelId = Integer.parseInt(f.searchQuery);
                // Typed numbers count from 1: typing 12 selects list index 11, which plays only
                // when the adapter holds at least 12 channels.
                newChannelId--;

                // A number past the end of the list, or 0, clears the typed text without playing
                // anything.
                if (newChannelId >= 0 && newChannelId < f.channelAdapter.getCount()) {
                    f.inputKeyText.setVisibility(View.GONE);

                    f.channelListPosition = newChannelId;
                    f.playChannel(f.channelListPosition);
                } else {
                    f.searchQuery = "";
                    f.inputKeyText.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                fragment.playerView.hideController();
            }
        }
    }
}
