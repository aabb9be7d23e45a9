/*
 * Feeds one home row from LiveData: kind 0 takes the movie list, 1 the series list, and any other
 * value the watch history. A non-empty list replaces its adapter's items and creates the row's
 * HomeAdapter section only once; an empty list sets that section to null. Every change ends with
 * owner.updateSections().
 */
package com.britetro.mobaravip.ui.home;

import app.browse.HomeAdapter;

import androidx.lifecycle.Observer;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.data.model.Series;
import com.britetro.mobaravip.data.model.WatchHistory;

import java.util.List;

public final  class ListChangeObserver implements Observer<Object> {
    public final int kind;
    public final BaseHomeFragment owner;

    public ListChangeObserver(BaseHomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object list) {
        if (kind == 0) {
            List<Movie> movies = (List<Movie>) list;
            // Movie and series values must not be null, since size() is called without a check;
            // only the history branch accepts null.
            if (movies.size() > 0) {
                owner.movieAdapter.items = movies;
                owner.movieAdapter.notifyDataSetChanged();
                // The section wraps the adapter itself, so later lists only swap items. For
                // example, a first list of 5 movies creates the section, a later list of 8 reuses
                // it, and an empty list drops it so the next non-empty list builds a new one.
                if (owner.firstSection == null) {
                    owner.firstSection = new HomeAdapter(
                            owner.requireContext(),
                            owner.getString(R.string.latest_movies),
                            owner.movieAdapter
                    );
                }
            } else {
                owner.firstSection = null;
            }
            owner.updateSections();
        } else if (kind == 1) {
            List<Series> series = (List<Series>) list;
            if (series.size() > 0) {
                owner.seriesAdapter.items = series;
                owner.seriesAdapter.notifyDataSetChanged();
                if (owner.secondSection == null) {
                    owner.secondSection = new HomeAdapter(
                            owner.requireContext(),
                            owner.getString(R.string.latest_series),
                            owner.seriesAdapter
                    );
                }
            } else {
                owner.secondSection = null;
            }
            owner.updateSections();
        } else {
            List<WatchHistory> history = (List<WatchHistory>) list;
            // A null or empty history clears the third section the same way an empty list clears
            // the other two.
            if (history != null && history.size() > 0) {
                owner.historyAdapter.items = history;
                owner.historyAdapter.notifyDataSetChanged();
                if (owner.thirdSection == null) {
                    owner.thirdSection = new HomeAdapter(
                            owner.requireContext(),
                            owner.getString(R.string.continue_watching),
                            owner.historyAdapter
                    );
                }
            } else {
                owner.thirdSection = null;
            }
            owner.updateSections();
        }
    }
}
