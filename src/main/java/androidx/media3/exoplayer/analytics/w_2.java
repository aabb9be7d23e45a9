/*
 * A Consumer that is handed a stored WatchHistory overwrites its episode fields with values
 * captured at construction. It then stamps the current time and saves the row through the view
 * model's repository.
 */
package androidx.media3.exoplayer.analytics;

import com.britetro.mobaravip.data.model.Episode;
import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.ui.series_info.SeriesInfoViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/** A series played again: its history row moves to the episode just started and gets the current time. */
public final class w_2 implements Consumer<Object> {
    public final SeriesInfoViewModel viewModel;
    public final String lastEpisodeId;
    public final int seasonId;
    public final Episode episode;

    public w_2(SeriesInfoViewModel viewModel, String lastEpisodeId, int seasonId, Episode episode) {
        this.viewModel = viewModel;
        this.lastEpisodeId = lastEpisodeId;
        this.seasonId = seasonId;
        this.episode = episode;
    }

    @Override
    public void accept(Object value) {
        // The value must be a WatchHistory, or this throws ClassCastException.
        WatchHistory history = (WatchHistory) value;
        history.setLastEpisodeId(lastEpisodeId);
        // The season is stored as text, so the int is converted; for example, season 2 becomes
        // "2".
        history.setSeasonId(String.valueOf(seasonId));
        history.setEpisodeNum(episode.getEpisodeNum());
        history.setLastWatchedTimestamp(System.currentTimeMillis());
        viewModel.repository.saveWatchHistory(history);
    }
}
