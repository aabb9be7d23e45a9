/*
 * Builds the series-info screen on the layout a subclass names. onViewCreated wires the season
 * button, a horizontal episode list and an observer on the activity-scoped view model's series
 * info. It starts a background load for the intent's "id" only when no info is held yet. Each
 * delivered info goes to showSeries, which fills in the details, the favourite and trailer buttons
 * and the season labels, then calls showSeason to put the chosen season's episodes in the adapter.
 * selectedSeasonIndex survives deliveries, so a redelivered info reopens the same season.
 */
package series;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.EpisodeAdapter;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.Season;
import com.britetro.mobaravip.data.model.series.Info;
import com.britetro.mobaravip.data.model.series.SeriesInfoResponse;
import com.britetro.mobaravip.ui.home.ActionClickListener;
import com.britetro.mobaravip.ui.series_info.SeriesInfoViewModel;
import com.britetro.mobaravip.ui.youtube.YouTubePlayerActivity;
import com.bumptech.glide.Glide;

import androidx.fragment.app.Fragment;

/**
 * The series-info screen: the series' details, a season button (its dialog is the home click group's
 * default kind, the pick comes back through k_2 kind 5), the favourite toggle, the trailer when
 * there is one and the chosen season's episodes.
 */
public abstract class SeriesFragment extends Fragment {
    public SeriesInfoViewModel viewModel;
    public String seriesId;
    public SeriesInfoResponse seriesInfo;
    /**
     * Index into seriesInfo's seasons; showSeries falls back to 0 when it is out of range, e.g.
     * index 3 with 2 seasons shows the first season.
     */
    public int selectedSeasonIndex;
    public EpisodeAdapter episodeAdapter;
    public Button seasonButton;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to the activity, so the loaded info outlives this fragment's
        // view.
        viewModel = new ViewModelProvider(requireActivity()).get(SeriesInfoViewModel.class);
        seriesId = requireActivity().getIntent().getStringExtra("id");
        seasonButton = view.findViewById(R.id.season_btn);
        episodeAdapter = new EpisodeAdapter();
        episodeAdapter.listener = this;
        RecyclerView episodes = view.findViewById(R.id.rv_episodes);
        episodes.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        episodes.setAdapter(episodeAdapter);
        viewModel.seriesInfoLiveData.observe(getViewLifecycleOwner(), info -> showSeries(view, (SeriesInfoResponse) info));
        // The info is fetched once per screen; a recreated view shows what is already loaded.
        if (seriesId != null && viewModel.seriesInfoLiveData.getValue() == null) {
            viewModel.setLoading(true);
            // Copied to a local so the thread uses the id read here; the lambda does not read the
            // field when it runs.
            String id = seriesId;
            new Thread(() -> viewModel.loadSeriesInfoData(id)).start();
        }
    }

    public final void showSeries(View view, SeriesInfoResponse info) {
        // A null value leaves the screen as it is.
        if (info == null) return;
        seriesInfo = info;
        Info details = info.getInfo();
        if (details != null) {
            ((TextView) view.findViewById(R.id.si_title)).setText(details.getTitle());
            ((TextView) view.findViewById(R.id.si_genre)).setText(details.getGenre());
            ((TextView) view.findViewById(R.id.si_plot)).setText(details.getPlot());
            Glide.with(this).load(details.getIcon()).placeholder(R.drawable.no_image).error(R.drawable.no_image)
                    .into((ImageView) view.findViewById(R.id.si_poster));
        }
        Button favourite = view.findViewById(R.id.si_fav_btn);
        // The label is read from the database on each delivery, so it follows the stored favourite
        // state.
        favourite.setText(viewModel.repository.dao.isSeriesFavourite(seriesId) ? R.string.remove_fav : R.string.add_fav);
        // Writes the opposite of the stored state, so the button always shows the next action.
        favourite.setOnClickListener(button -> {
            boolean wasFavourite = viewModel.repository.dao.isSeriesFavourite(seriesId);
            viewModel.observeItemSettings(seriesId, "item_group_series_stream", "item_type_favourite",
                    wasFavourite ? "item_action_false" : "item_action_true");
            favourite.setText(wasFavourite ? R.string.add_fav : R.string.remove_fav);
        });
        // With no details there is no trailer, and an empty or null link hides the button.
        String trailer = details != null ? details.getTrailer() : null;
        View trailerButton = view.findViewById(R.id.si_trailer_btn);
        trailerButton.setVisibility(trailer == null || trailer.isEmpty() ? View.GONE : View.VISIBLE);
        trailerButton.setOnClickListener(button -> startActivity(new Intent(requireContext(), YouTubePlayerActivity.class).putExtra("trailer_link", trailer), null));
        String[] seasons = new String[info.getSeasons().size()];
        for (int i = 0; i < seasons.length; i++) {
            // Each label is the season string followed by the season's id, not its position; e.g.
            // seasons with ids 1 and 3 give labels ending in 1 and 3.
            seasons[i] = getString(R.string.season) + " " + info.getSeasons().get(i).getId();
        }
        // Set again on each delivery, so the listener holds the current labels and info.
        seasonButton.setOnClickListener(new ActionClickListener(this, seasons, info, 8));
        // A series with no seasons leaves the button's label and the episode list as they were.
        if (seasons.length > 0) {
            showSeason(selectedSeasonIndex < seasons.length ? selectedSeasonIndex : 0);
        }
    }

    public final void showSeason(int index) {
        selectedSeasonIndex = index;
        // index must lie within the seasons list; showSeries checks this before calling.
        Season season = seriesInfo.getSeasons().get(index);
        seasonButton.setText(getString(R.string.season) + " " + season.getId());
        // The adapter's list is replaced by the season's own list, and notifyDataSetChanged
        // redraws every row.
        episodeAdapter.episodes = season.episodes;
        episodeAdapter.notifyDataSetChanged();
    }
}
