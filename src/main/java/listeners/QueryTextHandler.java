package listeners;

import androidx.appcompat.widget.SearchView;

import com.britetro.mobaravip.ui.series.BaseSeriesFragment;
import com.britetro.mobaravip.ui.series.SeriesLoadTask;
import com.britetro.mobaravip.ui.series.SeriesViewModel;

/** The series search box's listener (kind 5): a query searches the series, an empty one brings the selected category back. */
public final class QueryTextHandler implements SearchView.OnQueryTextListener {
    public final int kind;
    public final BaseSeriesFragment fragment;

    public QueryTextHandler(int kind, BaseSeriesFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onSearchQuery(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return onSearchQuery(query);
    }

    public boolean onSearchQuery(String query) {
        if (!query.isEmpty()) {
            SeriesViewModel viewModel = fragment.viewModel;
            viewModel.setLoading(true);
            viewModel.pendingCategoryId = query;
            if (viewModel.categoryMode) {
                viewModel.fetchSeriesList(query);
            } else {
                new Thread(new SeriesLoadTask(viewModel, 1)).start();
            }
        } else if (fragment.selectedCategory != null) {
            fragment.viewModel.loadSeriesForCategory(fragment.selectedCategory.getCatId());
        }
        return false;
    }
}
