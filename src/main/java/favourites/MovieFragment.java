/*
 * Shows the view model's favourites in a grid, filtered by the two option flags. onViewCreated
 * wires the adapter, the grid and the options button, then observes the view model's list. Each
 * new list is stored in favourites and passed through applyOptions, which rebuilds what the
 * adapter shows. The phone and TV subclasses only decide the column count, through isTelevision.
 */
package favourites;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.HomeAdapter;
import app.browse.OptionsDialog;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.FavModel;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import utils.ScreenUtils;

/**
 * The favourites screen: favourite movies and series as posters (HomeAdapter mode 1, whose clicks
 * come back here); the options dialog shows or hides each kind.
 */
public abstract class MovieFragment extends Fragment {
    public FavouriteViewModel viewModel;
    public HomeAdapter homeAdapter;
    /** Show movies. */
    public boolean firstOption = true;
    /** Show series. */
    public boolean secondOption = true;
    public AlertDialog optionsDialog;
    public List<FavModel> favourites = new ArrayList<>();

    public abstract boolean isTelevision();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoping the view model to the activity lets other fragments of that activity share the
        // same favourites list.
        viewModel = new ViewModelProvider(requireActivity()).get(FavouriteViewModel.class);
        homeAdapter = new HomeAdapter();
        homeAdapter.context = requireContext();
        homeAdapter.nestedAdapter = this;
        // The grid stays empty until the first list arrives from the observer.
        homeAdapter.items = new ArrayList<FavModel>();
        RecyclerView list = view.findViewById(R.id.favourite_list);
        list.setLayoutManager(new GridLayoutManager(requireContext(), ScreenUtils.calculateColumns(requireActivity(), isTelevision())));
        list.setAdapter(homeAdapter);
        view.findViewById(R.id.options_btn).setOnClickListener(button -> showOptions());
        // Observing with the view lifecycle owner stops updates once the view is destroyed. Each
        // update replaces the stored list and reapplies the filter.
        viewModel.favourites.observe(getViewLifecycleOwner(), items -> {
            favourites = (List<FavModel>) items;
            applyOptions();
        });
    }

    /**
     * The dialog gets the current flags, and the dialog it returns is kept in optionsDialog.
     */
    public final void showOptions() {
        optionsDialog = OptionsDialog.show(this, firstOption, secondOption, 7);
    }

    public final void applyOptions() {
        ArrayList<FavModel> shown = new ArrayList<>();
        for (FavModel item : favourites) {
            // Any type that is not exactly "movie", null included, counts as a series. For
            // example, with firstOption false and secondOption true, the list [movie, series]
            // shows only the series.
            boolean movie = "movie".equals(item.getType());
            if (movie ? firstOption : secondOption) {
                shown.add(item);
            }
        }
        // A fresh list is assigned on every call, and notifyDataSetChanged redraws the whole grid.
        homeAdapter.items = shown;
        homeAdapter.notifyDataSetChanged();
    }
}
