/*
 * Handles a tap on a category row for the movies screen (kind 0) or the series screen (any other
 * kind), casting the host fragment to match. The tapped index and category are stored on the
 * fragment. The category then loads at once, or a password dialog opens if it is locked and not
 * one of the reserved ids; the dialog's OK button hands off to a listener that checks the
 * password. Either way, the fragment's list LiveData then gets a fresh observer, so that in the
 * movie branch the loaded list reaches the poster grid through MovieListCallback.
 */
package com.britetro.mobaravip.ui.movies;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.MovieCategory;
import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.ui.series.BaseSeriesFragment;
import com.britetro.mobaravip.ui.series.SeriesDataCallback;
import com.britetro.mobaravip.ui.series.SeriesLockDialogListener;
import com.britetro.mobaravip.ui.series.SeriesToolbarClickListener;

import app.settings.DismissClickListener;

import androidx.fragment.app.Fragment;

/**
 * The host must be a MoviesBaseFragment when kind is 0 and a BaseSeriesFragment otherwise, or the
 * cast in onItemClick throws ClassCastException.
 */
public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Fragment host;

    public CategoryItemClickListener(int i, Fragment baseFragment) {
        kind = i;
        host = baseFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                MoviesBaseFragment frag = (MoviesBaseFragment) host;
                // The index is stored before loading so that MovieListCallback can restore this
                // selection when the category list is delivered again.
                frag.selectedCategoryIndex = position;
                MovieCategory item = frag.categoriesAdapter.getMovieCategory(position);
                frag.selectedCategory = item;
                // The special ids "-1" and "-2" bypass the lock check entirely, so they are never
                // asked for a password.
                boolean special = MoviesBaseFragment.isSpecialCategory(item);
                if (special || !frag.viewModel.isItemLocked(item.getCatId(), "item_group_movie_category")) {
                    frag.loadCategoryMovies(item);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(frag.requireContext());
                    View dlg = frag.requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
                    EditText pwd = (EditText) dlg.findViewById(R.id.password);
                    // The field does not raise the keyboard on focus; tapping it runs
                    // MoviesClickListener kind 1, which shows the keyboard explicitly.
                    pwd.setShowSoftInputOnFocus(false);
                    pwd.setOnClickListener(new MoviesClickListener(frag, 1));
                    Button ok = (Button) dlg.findViewById(R.id.enter_password);
                    Button cancel = (Button) dlg.findViewById(R.id.cancel_button);
                    builder.setView(dlg);
                    AlertDialog ad = builder.create();
                    // A ColorDrawable of color 0 is fully transparent, so only the inflated
                    // layout's own background is visible.
                    ad.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    ad.getWindow().setSoftInputMode(3);
                    ad.show();
                    cancel.setOnClickListener(new DismissClickListener(ad, 13));
                    // Kind 1 of PasswordDialogListener fetches this category's movies on a correct
                    // password; it makes no call that changes the stored lock setting.
                    ok.setOnClickListener(new PasswordDialogListener(frag, pwd, item, ad, 1));
                }
                // Removing earlier observers first stops repeated taps from stacking several
                // MovieListCallback instances on the same LiveData, each of which would rebind the
                // adapter. This runs on both the direct-load and the dialog path.
                frag.viewModel.moviesData.removeObservers(frag.getViewLifecycleOwner());
                frag.viewModel.moviesData.observe(frag.getViewLifecycleOwner(), new MovieListCallback(frag, 1));
                return;
            }
            default: {
                BaseSeriesFragment frag = (BaseSeriesFragment) host;
                // Mirrors the movie branch for series, with the series adapter, the
                // series-category lock group and series-specific listeners.
                frag.lastMovedPosition = position;
                SeriesCategory item = frag.categoryAdapter.getSeriesCategory(position);
                frag.selectedCategory = item;
                boolean reserved = BaseSeriesFragment.isReservedCategory(item);
                if (reserved || !frag.viewModel.isItemLocked(item.getCatId(), "item_group_series_category")) {
                    frag.loadCategory(item);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(frag.requireContext());
                    View dlg = frag.requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
                    EditText pwd = (EditText) dlg.findViewById(R.id.password);
                    pwd.setShowSoftInputOnFocus(false);
                    pwd.setOnClickListener(new SeriesToolbarClickListener(frag, 1));
                    Button ok = (Button) dlg.findViewById(R.id.enter_password);
                    Button cancel = (Button) dlg.findViewById(R.id.cancel_button);
                    builder.setView(dlg);
                    AlertDialog ad = builder.create();
                    ad.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    ad.getWindow().setSoftInputMode(3);
                    ad.show();
                    cancel.setOnClickListener(new DismissClickListener(ad, 16));
                    ok.setOnClickListener(new SeriesLockDialogListener(frag, pwd, item, ad, 1));
                }
                // The same remove-then-observe order keeps exactly one SeriesDataCallback attached
                // per tap.
                frag.viewModel.seriesLiveData.removeObservers(frag.getViewLifecycleOwner());
                frag.viewModel.seriesLiveData.observe(frag.getViewLifecycleOwner(), new SeriesDataCallback(frag, 1));
                return;
            }
        }
    }
}
