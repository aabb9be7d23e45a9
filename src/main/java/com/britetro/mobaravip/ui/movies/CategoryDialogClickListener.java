/*
 * Handles the two buttons of the movie category reorder dialog, chosen by mode. Mode 0 saves the
 * fragment's working copy of the order and reloads categories; any other mode discards it. Both
 * paths dismiss the dialog and reset categoryBuffer and lastFocusedIndex, so the fragment keeps no
 * reorder state afterwards.
 */
package com.britetro.mobaravip.ui.movies;

import android.app.AlertDialog;
import android.view.View;

import com.britetro.mobaravip.data.model.MovieCategory;

public final class CategoryDialogClickListener implements View.OnClickListener {
    public final int mode;

    public final MoviesBaseFragment fragment;

    public final AlertDialog dialog;

    public CategoryDialogClickListener(MoviesBaseFragment fragment, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: // save the new order
            {
                dialog.dismiss();
                // Stored positions are one-based buffer indexes. Special ids are skipped but still
                // use up an index, so the buffer [-1, A, B] saves A as "2" and B as "3".
                for (int i = 0; i < fragment.categoryBuffer.size(); i++) {
                    String catId = ((MovieCategory) fragment.categoryBuffer.get(i)).getCatId();
                    // Special categories (-1, -2) keep no stored order
                    if (!"-1".equals(catId) && !"-2".equals(catId)) {
                        fragment.viewModel.repository.saveItemOrder(catId, "item_group_movie_category", String.valueOf(i + 1));
                    }
                }
                
                // Reloads from the repository so the list reflects the order just saved.
                fragment.viewModel.loadCategories();
                
                // Must run before categoryBuffer is nulled below, because it needs the buffer's
                // size. It keeps the moved category selected when the index is in range.
                if (fragment.lastFocusedIndex >= 0 && fragment.lastFocusedIndex < fragment.categoryBuffer.size()) {
                    fragment.selectedCategoryIndex = fragment.lastFocusedIndex;
                }
                
                fragment.categoryBuffer = null;
                fragment.lastFocusedIndex = -1;
                
                return;
            }
            default: // cancel
            {
                dialog.dismiss();
                fragment.categoryBuffer = null;
                fragment.lastFocusedIndex = -1;
            }
        }
    }
}
