package watching;

import io.reactivex.rxjava3.functions.Action;

/** Runs when a history entry has been removed (kind 2): the list is read again. */
public final class ContinueWatchingCallback implements Action {
    public final ContinueWatchingViewModel viewModel;
    public final int kind;

    public ContinueWatchingCallback(ContinueWatchingViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /**
     * The reload disposes the previous query, so the list follows the database again, now without
     * the removed entry.
     */
    @Override
    public void run() {
        viewModel.loadHistory();
    }
}
