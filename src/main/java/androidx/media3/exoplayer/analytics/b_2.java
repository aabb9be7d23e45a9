/*
 * One class serves as both an RxJava Action and a Consumer, covering fire-and-forget writes and
 * result handlers. run() knows only kind 14, and accept() knows kinds 12, 13 and 17; any other
 * kind throws IllegalArgumentException. Kinds 12 and 13 branch on a Boolean result: true starts a
 * loader on a new thread through t_2 kinds 10 and 11, and false reads what is stored.
 */
package androidx.media3.exoplayer.analytics;

import app.db.schema.LocalRepositoryImpl;

import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.LiveStreamHistory;

import dao.WriteTask;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import query.ConfigFetcher;

/** The app's actions and result handlers that carry a target and one value; the kind picks the job. */
public final class b_2 implements Action, Consumer<Object> {
    public final Object target;
    public final int kind;
    public final Object value;

    public b_2(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14: {
                // Puts the channel at the top of the live history (category -2).
                LocalRepositoryImpl repository = (LocalRepositoryImpl) target;
                LiveStreamHistory history = new LiveStreamHistory((LiveStream) value, System.currentTimeMillis());
                // WriteTask op 4 on the live history DAO is executed as a write, passed false and
                // true like a_2.B. The timestamp taken when the history row is built is what
                // places it first.
                ConfigFetcher.execute(repository.database, false, true, new WriteTask(repository.database.liveStreamHistoryDao(), 4, history));
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 12: {
                // No movies of the category stored yet: they are fetched; else they are read.
                com.britetro.mobaravip.ui.movies.MoviesViewModel viewModel = (com.britetro.mobaravip.ui.movies.MoviesViewModel) target;
                // The result must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                if ((Boolean) result) {
                    // The loading flag is set on the caller's thread before the loader thread
                    // starts, so loading is already on before any fetch can finish.
                    viewModel.setLoading(true);
                    // t_2 kind 10 calls loadMoviesData with the same category id that this handler
                    // holds in value.
                    new Thread(new androidx.media3.common.t_2(viewModel, 10, value)).start();
                } else {
                    viewModel.loadCategoryMovies((String) value);
                }
                return;
            }
            case 13: {
                com.britetro.mobaravip.ui.series.SeriesViewModel viewModel = (com.britetro.mobaravip.ui.series.SeriesViewModel) target;
                // The series counterpart of kind 12 works the same way, through t_2 kind 11 and
                // loadSeriesData.
                if ((Boolean) result) {
                    viewModel.setLoading(true);
                    new Thread(new androidx.media3.common.t_2(viewModel, 11, value)).start();
                } else {
                    viewModel.fetchSeriesByCategory((String) value);
                }
                return;
            }
            case 17: {
                // The stored setting gets the new value and time, written off the main thread.
                app.ui.base.BaseViewModel viewModel = (app.ui.base.BaseViewModel) target;
                com.britetro.mobaravip.data.model.ItemSettings settings = (com.britetro.mobaravip.data.model.ItemSettings) result;
                settings.setItemValue((String) value);
                settings.setTimestamp(System.currentTimeMillis());
                // The settings object is changed on this thread and then handed to an unjoined
                // thread, so accept returns before the update is written.
                new Thread(() -> viewModel.repository.dao.updateSettings(settings)).start();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
