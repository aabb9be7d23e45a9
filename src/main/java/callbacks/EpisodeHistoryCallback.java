package callbacks;

import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.data.model.EpisodeWatchHistory;

import io.reactivex.rxjava3.functions.Consumer;

/** An episode played again: its history row gets the current time and is saved. */
public final class EpisodeHistoryCallback implements Consumer<Object> {
    public final BaseViewModel viewModel;

    public EpisodeHistoryCallback(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        // Anything but an EpisodeWatchHistory throws ClassCastException. The row is changed in
        // place before it is saved, so the caller's object carries the new time.
        EpisodeWatchHistory history = (EpisodeWatchHistory) value;
        history.setLastWatchedTimestamp(System.currentTimeMillis());
        viewModel.repository.saveEpisodeWatchHistory(history);
    }
}
