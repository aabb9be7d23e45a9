/*
 * Routes clicks on live-screen views to LiveFragment, with kind choosing the action. Kinds 0 to 2
 * bring up the soft keyboard for the clicked view. Any other kind toggles the programme guide
 * panel: opening it copies the selected category id into the view model, hides the player controls
 * and attaches a ProgramDetailFragment.
 */
package com.britetro.mobaravip.ui.live;

import androidx.fragment.app.FragmentManager;
import android.view.View;

import app.browse.ChannelListAdapter;

import com.britetro.mobaravip.R;


public final class EpgGuideClickListener implements View.OnClickListener {
    public final int kind;
    public final LiveFragment fragment;

    public EpgGuideClickListener(LiveFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0:
            // Kind 0 turns the keyboard back on for the search field before asking for it; kinds 1
            // and 2 leave that flag as the caller set it.
            fragment.searchEditText.setShowSoftInputOnFocus(true);
            fragment.showKeyboard(v);
            return;
        case 1:
            fragment.showKeyboard(v);
            return;
        case 2:
            fragment.showKeyboard(v);
            return;
        default:
            LiveFragment liveFragment = fragment;
            if (liveFragment.epgGuideContainer != null) {
                if (liveFragment.epgGuideContainer.getVisibility() == View.VISIBLE) {
                    // A visible guide is closed, so repeated clicks switch the panel open and
                    // shut.
                    liveFragment.removeEpgGuide();
                } else {
                    if (liveFragment.epgGuideContainer != null) {
                        if (!(liveFragment.liveViewModel.epgByChannel == null || liveFragment.liveViewModel.epgByChannel.isEmpty())) {
                            ChannelListAdapter categoryAdapterItems = liveFragment.categoryAdapter;
                            if (categoryAdapterItems != null) {
                                int categoryListPosition = liveFragment.categoryListPosition;
                                // The category position is copied only when it is a valid adapter
                                // index; otherwise the view model keeps its previous id.
                                if (categoryListPosition >= 0 && categoryListPosition < categoryAdapterItems.getCount()) {
                                    liveFragment.liveViewModel.selectedCategoryId = liveFragment.categoryAdapter.getLiveCategory(liveFragment.categoryListPosition).getId();
                                }
                            }
                            liveFragment.epgGuideContainer.setVisibility(View.VISIBLE);
                            liveFragment.playerView.hideController();
                            if (liveFragment.epgGuideFragment == null) {
                                // Created once and reused each time the guide opens.
                                liveFragment.epgGuideFragment = new ProgramDetailFragment();
                            }
                            FragmentManager fragmentManager = liveFragment.getChildFragmentManager();
                            // commitNow attaches the fragment at once, so it is in place before
                            // the posted action runs on a later pass of the main thread.
                            fragmentManager.beginTransaction().replace(R.id.epg_guide_container, liveFragment.epgGuideFragment).commitNow();
                            liveFragment.epgGuideContainer.post(new LiveDelayedAction(liveFragment, 2));
                            return;
                        }
                        // Without guide data the panel stays hidden and a loading toast is shown
                        // instead.
                        liveFragment.showToast(liveFragment.getString(R.string.epg_loading));
                    }
                }
            }
        }
    }
}
