package androidx.core.app;

import app.db.dao.DatabaseQueryTask;
import app.db.schema.LocalRepositoryImpl;

import query.ConfigFetcher;

/** The app's runnables that carry one target; the kind picks the job. */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target's type must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 19: {
                // Clears the cached catalogue: live streams and every category but Favourites and
                // History, and the movies and series that are not favourites.
                LocalRepositoryImpl repository = (LocalRepositoryImpl) target;
                // The modes run in this order, each in its own call. An exception from one stops
                // the loop, so the later modes do not run.
                for (int mode : new int[]{13, 11, 21, 19, 27, 25}) {
                    ConfigFetcher.execute(repository.database, false, true, new DatabaseQueryTask(mode));
                }
                return;
            }
            case 7:
                // After a swipe to another channel, as after a channel key: the controls hide.
                new com.britetro.mobaravip.ui.live.LiveDelayedAction(((com.britetro.mobaravip.ui.live.SwipeGestureListener) target).fragment, 6).run();
                return;
            case 8:
                // Another attempt at the same stream after a network or decoder error.
                ((com.britetro.mobaravip.ui.live.PlayerEventListener) target).fragment.exoPlayer.prepare();
                return;
            case 9:
                // The saved category order is read back once its writes have landed.
                ((com.britetro.mobaravip.ui.movies.MoviesBaseFragment) target).viewModel.loadCategories();
                return;
            case 10:
                ((com.britetro.mobaravip.ui.series.BaseSeriesFragment) target).viewModel.fetchCategories();
                return;
            case 15:
                // No CONNECTED within the timeout: the next server is tried.
                ((app.vpn.VpnConnector) target).tryNextServer();
                return;
            case 29: {
                // Signs in again with the stored credentials.
                com.britetro.mobaravip.ui.intro.IntroViewModel viewModel = (com.britetro.mobaravip.ui.intro.IntroViewModel) target;
                // The username is read from the stored credentials at the moment this runs.
                viewModel.loadActivation(viewModel.repository.credentials.getUsername());
                return;
            }
            default:
                // An unknown kind fails loudly when run instead of doing nothing.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
