/*
 * Plays a list of VOD items with ExoPlayer, reading the items, the start index and the episode
 * flag from the host activity's intent. The player is built in onViewCreated only when the list is
 * non-empty, so onPause and onDestroy check it for null. Playback starts from stored progress.
 * Each pause calls saveProgress, which writes the current item's position and percentage through
 * the activity-scoped view model's repository.
 */
package vod;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import app.tasks.DispatchRunnable;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.EpisodeWatchHistory;
import com.britetro.mobaravip.data.model.VodItem;
import com.britetro.mobaravip.data.model.WatchHistory;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import repository.AppRepository;
import util.DataSourceUtils;

/**
 * The built-in VOD player: plays the intent's {@code stream_items} from {@code stream_position},
 * resumes an item's saved position and saves the position and percentage watched on pause.
 */
public class VodPlayerFragment extends Fragment {
    public PlayerView playerView;
    /** The view that holds the player's controls (the aspect-ratio button is looked up in it). */
    public View controllerView;
    public ExoPlayer player;
    public ArrayList<VodItem> items;
    public boolean episodes;
    public ContainerViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vod, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoping to the activity makes the view model shared with other fragments of the same
        // activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ContainerViewModel.class);
        playerView = view.findViewById(R.id.vod_player_view);
        // The controls live in the player view itself, so that view also serves as the controller
        // holder.
        controllerView = playerView;
        Intent intent = requireActivity().getIntent();
        items = intent.getParcelableArrayListExtra("stream_items");
        int position = intent.getIntExtra("stream_position", 0);
        // Only the exact string item_type_episode_position marks the list as episodes. Anything
        // else, including a missing extra, is treated as movies.
        episodes = "item_type_episode_position".equals(intent.getStringExtra("selected_item_type"));
        // With no items, player stays null and nothing plays.
        if (items == null || items.isEmpty()) {
            return;
        }
        List<MediaItem> media = new ArrayList<>();
        for (VodItem item : items) {
            // Each item's stream id becomes the media id, and its title becomes the metadata
            // title.
            media.add(new MediaItem.Builder().setUri(item.getUri()).setMediaId(item.getStreamId())
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(item.getTitle()).build()).build());
        }
        // Streams go through DataSourceUtils, so the config's user agent and cross-protocol
        // redirects apply.
        player = new ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(DataSourceUtils.createFactory(requireContext()))).build();
        // position must be a valid index into items, or get throws. The lookup's group key follows
        // the episode flag.
        Long saved = viewModel.repository.dao.getEpisodeProgressId(items.get(position).getStreamId(),
                episodes ? "item_group_series_episode" : "item_group_movie_stream");
        // A null from the lookup means no saved progress, so playback starts at 0. The start
        // position applies only to the chosen item; later items start at their default position.
        player.setMediaItems(media, position, saved != null ? saved : 0L);
        player.prepare();
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        // Posted to the view's queue, so it runs after this method returns and the player is
        // attached.
        playerView.post(new DispatchRunnable(8, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // player is null when the intent brought no items or after onDestroy.
        if (player != null) {
            player.pause();
            saveProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Clearing the field after release keeps the null checks from reaching a released
            // player.
            player.release();
            player = null;
        }
    }

    /** Keeps where the current item stopped: an episode's own row, or the movie's history row. */
    public final void saveProgress() {
        // Uses the item playing now, which differs from the start index once playback has moved
        // on.
        int index = player.getCurrentMediaItemIndex();
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // An unknown or non-positive duration gives 0. Otherwise 45000 ms of 90000 ms gives 50,
        // and the product stays in long until the division.
        int percent = duration == C.TIME_UNSET || duration <= 0 ? 0 : (int) (position * 100 / duration);
        String id = items.get(index).getStreamId();
        AppRepository repository = viewModel.repository;
        if (episodes) {
            // Episode ids read seriesId_S<season>_E<number>.
            int season = id.lastIndexOf("_S");
            int number = id.lastIndexOf("_E");
            // For id 12_S2_E5, seriesId is 12 and seasonId is 2. An id without _S, or with _S at
            // index 0, keeps the whole id as seriesId and an empty seasonId. A missing _E after _S
            // also leaves seasonId empty.
            String seriesId = season > 0 ? id.substring(0, season) : id;
            String seasonId = season > 0 && number > season ? id.substring(season + 2, number) : "";
            repository.saveEpisodeWatchHistory(new EpisodeWatchHistory(id, seriesId, seasonId, percent, position,
                    System.currentTimeMillis()));
        } else if (repository.dao.existsByKeys(id, "item_group_movie_stream")) {
            WatchHistory history = (WatchHistory) repository.dao
                    .observeWatchHistoryByKeys(id, "item_group_movie_stream").firstElement().blockingGet();
            history.setContentPosition(position);
            history.setWatchPercent(percent);
            history.setLastWatchedTimestamp(System.currentTimeMillis());
            repository.saveWatchHistory(history);
        }
    }
}
