/*
 * One class serves as both the sort-choice handler and a LiveData observer, and kind chooses the
 * behaviour. Kind 0 is used through onPositionSelected to re-sort the movies. Kinds 1 and 2 push a
 * delivered movie list into the poster adapter. Any other kind, 3 from the base fragment, fills
 * the category list and restores its selection. All effects go through fields of the shared
 * fragment and its view model.
 */
package com.britetro.mobaravip.ui.movies;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.britetro.mobaravip.data.model.MovieCategory;

import app.browse.ChannelListAdapter;
import app.browse.PosterAdapter;
import app.util.OnPositionSelectedListener;

import java.util.ArrayList;
import java.util.List;

public final class MovieListCallback implements OnPositionSelectedListener, Observer<Object> {
    public final int kind;
    public final MoviesBaseFragment fragment;
    public MovieListCallback(MoviesBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {
        // position indexes sortOptions, so it must be 0 to 3; the same index becomes the view
        // model's sortMode. For example, picking 2 shows "A - Z".
        fragment.sortOrder = position;
        fragment.sortLabel.setText(fragment.sortOptions[position]);
        MoviesViewModel vm = fragment.viewModel;
        vm.sortMode = position;
        // A copy is sorted and posted as the new value, so vm.movies keeps its own order. Nothing
        // is posted when no movies are held.
        if (!vm.movies.isEmpty()) {
            MutableLiveData moviesData = vm.moviesData;
            ArrayList sorted = new ArrayList<>(vm.movies);
            vm.sortMovies(sorted);
            moviesData.setValue(sorted);
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 1: {
                List movies = (List) obj;
                PosterAdapter ma = fragment.moviesAdapter;
                ma.items = movies;
                ma.notifyDataSetChanged();
                // This relies on selectedCategory already being set; CategoryItemClickListener
                // sets it before it registers this observer.
                String categoryName = fragment.selectedCategory.getCatName();
                TextView nameView = fragment.categoryNameView;
                if (nameView != null) {
                    nameView.setText(categoryName);
                    fragment.categoryNameView.setVisibility(0);
                }
                // A null list counts as zero items. Scrolling to the top and taking focus happen
                // only when there is something to show.
                int itemCount = movies != null ? movies.size() : 0;
                if (itemCount > 0) {
                    fragment.moviesRecyclerView.scrollToPosition(0);
                    fragment.moviesRecyclerView.requestFocus();
                }
                return;
            }
            case 2: {
                List movies = (List) obj;
                PosterAdapter ma2 = fragment.moviesAdapter;
                ma2.items = movies;
                ma2.notifyDataSetChanged();
                String categoryName2 = fragment.selectedCategory.getCatName();
                TextView nameView2 = fragment.categoryNameView;
                if (nameView2 != null) {
                    nameView2.setText(categoryName2);
                    fragment.categoryNameView.setVisibility(0);
                }
                int itemCount2 = movies != null ? movies.size() : 0;
                if (itemCount2 > 0) {
                    fragment.moviesRecyclerView.scrollToPosition(0);
                    fragment.moviesRecyclerView.requestFocus();
                }
                return;
            }
            default: {
                List categories = (List) obj;
                // A null or empty delivery is ignored, so the previously shown categories stay.
                if (categories == null || categories.isEmpty()) return;
                ChannelListAdapter adapter = fragment.categoriesAdapter;
                adapter.items = categories;
                adapter.notifyDataSetChanged();
                MoviesBaseFragment frag = fragment;
                // The click listener is attached only once the adapter holds data.
                frag.categoryList.setOnItemClickListener(new CategoryItemClickListener(0, frag));
                // After a saved reorder, pendingCategoryId names the moved category, which is
                // found by id because indexes have shifted. The id is cleared only when it is
                // found, so a later delivery can still match it. In either case the index restore
                // below is skipped.
                if (frag.pendingCategoryId != null) {
                    int targetPos = -1;
                    for (int i = 0; i < categories.size(); i++) {
                        MovieCategory cat = (MovieCategory) categories.get(i);
                        if (cat.getCatId().equals(frag.pendingCategoryId)) {
                            targetPos = i;
                            break;
                        }
                    }
                    if (targetPos >= 0) {
                        frag.selectedCategoryIndex = targetPos;
                        frag.categoryList.setSelection(targetPos);
                        frag.pendingCategoryId = null;
                    }
                    return;
                }
                // Otherwise the earlier selection is restored only if it is still in range; index
                // 5 with 4 categories is skipped.
                int selectedIndex = frag.selectedCategoryIndex;
                if (selectedIndex >= 0 && selectedIndex < categories.size()) {
                    frag.categoryList.setSelection(frag.selectedCategoryIndex);
                }
                return;
            }
        }
    }
}
