/*
 * Routes both submit and every text change to onSearchQuery. Kind 6 is handled as movies and any
 * other kind as series. A non-empty query sets loading and stores the query in pendingCategoryId.
 * It then loads directly when the view model is in category mode, or else starts a load task on a
 * new thread.
 */
package listeners;

import androidx.appcompat.widget.SearchView;

import com.britetro.mobaravip.ui.movies.MoviesBaseFragment;
import com.britetro.mobaravip.ui.movies.MoviesLoadTask;
import com.britetro.mobaravip.ui.movies.MoviesViewModel;
import com.britetro.mobaravip.ui.series.BaseSeriesFragment;
import com.britetro.mobaravip.ui.series.SeriesLoadTask;
import com.britetro.mobaravip.ui.series.SeriesViewModel;

/**
 * The search boxes' listener, the series (kind 5) and the movies (kind 6): a query searches, an
 * empty one brings the selected category back.
 */
public final class QueryTextHandler implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object fragment;

    public QueryTextHandler(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onSearchQuery(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Every keystroke starts a new search, so several loads can be running at once while the
        // user types.
        return onSearchQuery(query);
    }

    public boolean onSearchQuery(String query) {
        if (kind == 6) {
            MoviesBaseFragment movies = (MoviesBaseFragment) fragment;
            if (!query.isEmpty()) {
                MoviesViewModel viewModel = movies.viewModel;
                viewModel.setLoading(true);
                viewModel.pendingCategoryId = query;
                if (viewModel.isCategoryFilter) {
                    viewModel.loadMovies(query);
                } else {
                    new Thread(new MoviesLoadTask(viewModel, 0)).start();
                }
            } else if (movies.selectedCategory != null) {
                movies.viewModel.fetchMoviesForCategory(movies.selectedCategory.getCatId());
            }
            // Returning false lets the SearchView keep its default handling, such as closing the
            // keyboard on submit.
            return false;
        }
        // Any kind other than 6 reaches this branch, so the fragment must be a BaseSeriesFragment
        // or this cast throws.
        BaseSeriesFragment series = (BaseSeriesFragment) fragment;
        if (!query.isEmpty()) {
            SeriesViewModel viewModel = series.viewModel;
            viewModel.setLoading(true);
            viewModel.pendingCategoryId = query;
            if (viewModel.categoryMode) {
                viewModel.fetchSeriesList(query);
            } else {
                new Thread(new SeriesLoadTask(viewModel, 1)).start();
            }
        } else if (series.selectedCategory != null) {
            series.viewModel.loadSeriesForCategory(series.selectedCategory.getCatId());
        }
        return false;
    }
}
