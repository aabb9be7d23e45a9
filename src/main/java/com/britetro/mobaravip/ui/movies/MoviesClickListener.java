/*
 * Click handler whose kind picks the action: kinds 0, 1 and 2 open the soft keyboard on the
 * clicked view, and any other kind opens the sort chooser.
 */
package com.britetro.mobaravip.ui.movies;

import android.view.View;

import app.util.ChoiceDialog;
import com.britetro.mobaravip.R;

public final class MoviesClickListener implements View.OnClickListener {
    public final int kind;
    public final MoviesBaseFragment fragment;
    public MoviesClickListener(MoviesBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                fragment.showKeyboard(view);
                return;
            }
            case 1: {
                fragment.showKeyboard(view);
                return;
            }
            case 2: {
                fragment.showKeyboard(view);
                return;
            }
            default: {
                // The chooser preselects the current sortOrder. The chosen index goes to
                // MovieListCallback kind 0, whose onPositionSelected updates the label and
                // re-sorts the movies.
                ChoiceDialog.show(fragment.requireContext(), fragment.getString(R.string.sort_by), fragment.sortOptions, fragment.sortOrder, new MovieListCallback(fragment, 0));
                return;
            }
        }
    }
}
