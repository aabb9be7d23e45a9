/*
 * Turns a spinner selection into a stored player choice: the index fixed at construction picks
 * which repository setter runs, and the selected item's position is the stored value.
 */
package app.ui.settings;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the player chosen in one of the player spinners; {@code position} tells which spinner it serves.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int position;
    public final PlayerSettingsFragment fragment;

    public SpinnerItemSelectedListener(PlayerSettingsFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The field, not the parameter of the same name, picks the setter; listener 1 with "VLC
        // External Player" chosen calls setVodPlayer(2).
        switch (this.position) {
            case 0:
                fragment.viewModel3.repository.setLivePlayer(position);
                return;
            case 1:
                fragment.viewModel3.repository.setVodPlayer(position);
                return;
            case 2:
                fragment.viewModel3.repository.setCatchupLivePlayer(position);
                return;
            // Any index other than 0, 1 or 2 writes the VLC preference.
            default:
                fragment.viewModel3.repository.setVlcPlayer(position);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // Every branch returns without writing, so a cleared selection leaves the stored choice
        // unchanged.
        switch (this.position) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
        }
    }
}
