/*
 * Observes the live-TV lists for a LiveFragment: kind 0 receives channel lists and any other kind
 * receives category lists, and each list goes into its adapter before selection and focus are
 * restored. The channel branch also sets the guide button's visibility and, while autoPlay is set,
 * resumes the last saved channel. The same object serves as the player's controller visibility
 * listener and records whether the controls are shown.
 */
package com.britetro.mobaravip.ui.live;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.media3.ui.PlayerView;

import app.browse.ChannelListAdapter;

import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.LiveStream;

import java.util.List;

public final class LiveListObserver implements Observer<Object>, PlayerView.ControllerVisibilityListener {
    public final int kind;
    public final LiveFragment fragment;

    public LiveListObserver(LiveFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        int kind = this.kind;
        List list = (List) o;
        switch (kind) {
            case 0: {
                LiveFragment f = fragment;
                ChannelListAdapter adapter = f.channelAdapter;
                if (list != null) {
                    // A null delivery keeps the adapter's previous items, and only a non-null list
                    // replaces them.
                    adapter.items = list;
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.getClass();
                }
                if (list != null && !list.isEmpty()) {
                    f.channelList.requestFocus();
                    f.channelList.setSelection(0);
                    f.channelList.setSelectionAfterHeaderView();
                } else if (f.isSideMenuVisible()) {
                    f.packageList.requestFocus();
                    f.packageList.setSelection(f.categoryListPosition);
                }

                f.channelList.setNextFocusLeftId(f.packageList.getId());

                // Visibilité du bouton EPG selon la présence d'un epgChannelId sur au moins une chaîne
                if (f.epgGuideButton != null) {
                    boolean hasEpg = false;
                    if (list != null) {
                        for (LiveStream ch : (List<LiveStream>) list) {
                            String epgId = ch.epgChannelId;
                            // One channel with a non-empty guide id is enough to show the button,
                            // and a null or empty list hides it.
                            if (epgId != null && !epgId.isEmpty()) {
                                hasEpg = true;
                                break;
                            }
                        }
                    }
                    f.epgGuideButton.setVisibility(hasEpg ? View.VISIBLE : View.GONE);
                }

                if (f.autoPlay) {
                    f.channelListPosition = f.liveViewModel.repository.preferences.getLastChannelIndex();

                    // A saved index beyond the list falls back to the first channel: a saved 15
                    // with 10 channels plays index 0. Clearing autoPlay keeps later deliveries
                    // from replaying it.
                    if (f.channelListPosition >= f.channelAdapter.getCount()) {
                        f.channelListPosition = 0;
                    }
                    f.playChannel(f.channelListPosition);
                    f.autoPlay = false;
                }

                return;
            }
            default: {
                LiveFragment f = fragment;
                ChannelListAdapter adapter = f.categoryAdapter;
                adapter.items = list;
                adapter.notifyDataSetChanged();
                // A pending category id is matched by id and cleared only when found, so it stays
                // pending across lists that lack it. Without one, the saved position is reselected
                // when it is in range.
                if (f.selectedCategoryId != null && list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (((LiveCategory) list.get(i)).getId().equals(f.selectedCategoryId)) {
                            f.categoryListPosition = i;
                            f.packageList.setSelection(i);
                            f.selectedCategoryId = null;
                            break;
                        }
                    }
                } else {
                    int i = f.categoryListPosition;
                    if (i >= 0 && list != null && i < list.size()) {
                        f.packageList.setSelection(f.categoryListPosition);
                    }
                }
            }
        }
    }

    @Override
    public void onVisibilityChanged(int i) {
        String[] mimeTypes = LiveFragment.liveMimeTypes;

        fragment.getClass();
        // Visibility 0 is View.VISIBLE, so infoVisible is true only while the controller is shown.
        fragment.infoVisible = (i == 0);
    }
}
