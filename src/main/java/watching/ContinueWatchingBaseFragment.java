/*
 * Shows the watch history as a poster grid. history keeps the full list, while
 * historyAdapter.items holds only the entries that pass the two filter flags. Each update from the
 * view model replaces history and reapplies the filters. Positions from the adapter's callbacks
 * index the filtered list. Subclasses choose the phone or TV column count through isTelevision.
 */
package watching;

import android.app.AlertDialog;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.HistoryClickListener;
import app.browse.OptionsDialog;
import app.browse.PosterAdapter;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.ui.home.ActionClickListener;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import utils.ScreenUtils;

/**
 * The continue watching screen: the watch history as posters (PosterAdapter mode 2); a click opens
 * the movie or series, a long press asks to remove the entry, the options dialog shows or hides
 * movies and series.
 */
public abstract class ContinueWatchingBaseFragment extends Fragment implements HistoryClickListener {
    public ContinueWatchingViewModel viewModel;
    public PosterAdapter historyAdapter;
    /** Show movies. */
    public boolean firstOption = true;
    /** Show series. */
    public boolean secondOption = true;
    public AlertDialog optionsDialog;
    /**
     * The unfiltered list from the view model. It starts empty so applyOptions can run before the
     * first update.
     */
    public List<WatchHistory> history = new ArrayList<>();

    /**
     * Picks the column count that ScreenUtils returns for the grid.
     */
    public abstract boolean isTelevision();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_continue_watching, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(ContinueWatchingViewModel.class);
        historyAdapter = new PosterAdapter(requireContext(), this);
        // Set before the adapter is attached, so the grid starts with an empty list.
        historyAdapter.items = new ArrayList<WatchHistory>();
        RecyclerView list = view.findViewById(R.id.history_list);
        list.setLayoutManager(new GridLayoutManager(requireContext(), ScreenUtils.calculateColumns(requireActivity(), isTelevision())));
        list.setAdapter(historyAdapter);
        view.findViewById(R.id.options_btn).setOnClickListener(button -> showOptions());
        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed
        // and is added again if the view is created again.
        viewModel.history.observe(getViewLifecycleOwner(), items -> {
            history = (List<WatchHistory>) items;
            applyOptions();
        });
        // Starts the query; results arrive through the observer above.
        viewModel.loadHistory();
    }

    @Override
    public void onHistoryClick(int position, View view) {
        // position indexes the filtered items shown in the adapter, not history.
        WatchHistory entry = (WatchHistory) historyAdapter.items.get(position);
        // Only the movie content type opens the movie page. Any other type, including null, opens
        // the series page.
        Intent intent = new Intent(requireContext(), "item_group_movie_stream".equals(entry.getContentType())
                ? MovieInfoActivity.class : SeriesInfoActivity.class);
        intent.putExtra("id", entry.getContentId());
        // The poster inside the clicked cell is shared with the next activity under the
        // transition_poster name, so view must contain iv_poster.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity(), view.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster)).toBundle());
    }

    @Override
    public void onHistoryRemove(int position) {
        WatchHistory entry = (WatchHistory) historyAdapter.items.get(position);
        View message = getLayoutInflater().inflate(R.layout.dialog_message, null);
        ((TextView) message.findViewById(R.id.dialog_title)).setText(R.string.continue_watching);
        ((TextView) message.findViewById(R.id.dialog_text)).setText(entry.getTitle());
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setView(message).create();
        // Confirmation goes to ActionClickListener with the dialog and the entry. Cancel only
        // dismisses, leaving the history unchanged.
        message.findViewById(R.id.yes_button).setOnClickListener(new ActionClickListener(this, dialog, entry, 5));
        message.findViewById(R.id.cancel_button).setOnClickListener(button -> dialog.dismiss());
        dialog.show();
    }

    public final void showOptions() {
        // Opens with the current flags, and the returned dialog is kept in optionsDialog.
        optionsDialog = OptionsDialog.show(this, firstOption, secondOption, 6);
    }

    /**
     * Rebuilds the shown list from history and notifies the adapter, so it runs on the main
     * thread.
     */
    public final void applyOptions() {
        ArrayList<WatchHistory> shown = new ArrayList<>();
        for (WatchHistory entry : history) {
            boolean movie = "item_group_movie_stream".equals(entry.getContentType());
            // Movie entries follow firstOption, and every other content type follows secondOption.
            // With both flags off, the grid is empty.
            if (movie ? firstOption : secondOption) {
                shown.add(entry);
            }
        }
        // A new list replaces the adapter's items, so history itself is never filtered.
        // notifyDataSetChanged rebinds every cell.
        historyAdapter.items = shown;
        historyAdapter.notifyDataSetChanged();
    }
}
