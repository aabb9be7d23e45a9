/*
 * Opens a lock/move/cancel options dialog when a category is long-pressed, for the movies screen
 * (type 0) or the series screen (any other type). Both branches take the category at the pressed
 * position and skip reserved ones. They read its lock state for the matching group, label the lock
 * button, and show the dialog. Each button is then wired to a listener that receives the dialog.
 * The press counts as consumed even when no dialog opens.
 */
package com.britetro.mobaravip.ui.movies;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.MovieCategory;
import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.ui.live.LockCategoryClickListener;
import com.britetro.mobaravip.ui.live.MoveCategoryClickListener;
import com.britetro.mobaravip.ui.series.BaseSeriesFragment;

import androidx.fragment.app.Fragment;

import app.settings.DismissClickListener;

public final class CategoryLongClickListener implements AdapterView.OnItemLongClickListener {
    /**
     * Type 0 casts host to MoviesBaseFragment and any other value casts it to BaseSeriesFragment.
     * A mismatch throws ClassCastException on the first long-press.
     */
    public final int type;

    public final Fragment host;

    public CategoryLongClickListener(int type, Fragment host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        switch (type) {
            case 0: // MoviesBaseFragment
            {
                MoviesBaseFragment fragment = (MoviesBaseFragment) host;
                MovieCategory category = fragment.categoriesAdapter.getMovieCategory(position);
        
                // Special categories get no options dialog
                if (!MoviesBaseFragment.isSpecialCategory(category)) {
        
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    // A null parent is passed because the dialog supplies its own container; this
                    // means the root layout params from the XML are not applied.
                    @SuppressLint("InflateParams") View dialogView = fragment.requireActivity().getLayoutInflater().inflate(R.layout.category_options_dialog, null);
        
                    // Setup dialog views
                    Button lockButton = dialogView.findViewById(R.id.button_lock);
                    Button moveButton = dialogView.findViewById(R.id.button_move);
                    Button cancelButton = dialogView.findViewById(R.id.button_cancel);
        
                    // Uses the same group key that CategoryDialogClickListener passes to
                    // saveItemOrder for movie categories.
                    boolean isLocked = fragment.viewModel.isItemLocked(category.getCatId(), "item_group_movie_category");
                    // A locked category offers removing the lock, and an unlocked one offers
                    // adding it.
                    lockButton.setText(fragment.getString(isLocked ? R.string.remove_lock : R.string.add_lock));
        
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    // Color 0 is fully transparent, so the inflated layout's own background shows
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.show();
        
                    // Lock button click handler
                    lockButton.setOnClickListener(new LockCategoryClickListener(fragment, dialog, isLocked, category, 1));
        
                    // Move button click handler
                    moveButton.setOnClickListener(new MoveCategoryClickListener(fragment, dialog, position, 1));
        
                    // Cancel button click handler
                    cancelButton.setOnClickListener(new DismissClickListener(dialog,14));
                }
                // Returning true consumes the press, so no ordinary item click follows it,
                // including for special categories that got no dialog.
                return true;
            }
            default: // BaseSeriesFragment
            {
                BaseSeriesFragment fragment = (BaseSeriesFragment) host;
                SeriesCategory category = fragment.categoryAdapter.getSeriesCategory(position);
        
                // Special categories get no options dialog
                if (!BaseSeriesFragment.isReservedCategory(category)) {
        
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    @SuppressLint("InflateParams") View dialogView = fragment.requireActivity().getLayoutInflater().inflate(R.layout.category_options_dialog, null);
        
                    // Setup dialog views
                    Button lockButton = dialogView.findViewById(R.id.button_lock);
                    Button moveButton = dialogView.findViewById(R.id.button_move);
                    Button cancelButton = dialogView.findViewById(R.id.button_cancel);
        
                    // Series categories use their own group key, so their lock state is separate
                    // from movie categories.
                    boolean isLocked = fragment.viewModel.isItemLocked(category.getCatId(),"item_group_series_category");
                    lockButton.setText(fragment.getString(isLocked ? R.string.remove_lock : R.string.add_lock));
        
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.show();
        
                    // Lock button click handler
                    lockButton.setOnClickListener(new LockCategoryClickListener(fragment, dialog, isLocked, category, 2));
        
                    // Move button click handler
                    moveButton.setOnClickListener(new MoveCategoryClickListener(fragment, dialog, position, 2));
        
                    // Cancel button click handler
                    cancelButton.setOnClickListener(new DismissClickListener(dialog,17));
                }
                // Consumes the press just as the movies branch does.
                return true;
            }
        }
    }
}
