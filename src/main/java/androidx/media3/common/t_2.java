/*
 * Each instance pairs a kind code with a target and a value, and run() casts both to the types
 * that kind expects and makes one call. The kind passed to the constructor must match one of the
 * cases, or run() throws IllegalArgumentException. The target and value must have the cast types,
 * or run() throws ClassCastException. Kinds 10 and 11 are started on new threads by b_2's result
 * handler, so those view-model loads run off the caller's thread.
 */
package androidx.media3.common;

import app.db.schema.LocalRepositoryImpl;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

import java.util.ArrayList;

import app.db.dao.DatabaseQueryTask;

import dao.WriteTask;

import query.ConfigFetcher;

/** The app's runnables that carry a target and one value; the kind picks the job. */
public final class t_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public t_2(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 23: {
                // Replaces the stored EPG with the given programs (run inside a transaction).
                LocalRepositoryImpl repository = (LocalRepositoryImpl) target;
                AppDatabase_Impl database = (AppDatabase_Impl) repository.database;
                // The clearing task must run before the write of the new list, because the replace
                // works by emptying first and then inserting. These are two separate execute
                // calls, each passed false and true, as for a write in a_2.B.
                ConfigFetcher.execute(database, false, true, new DatabaseQueryTask(6));
                // WriteTask op 0 runs on the EPG DAO, and value must be an ArrayList of the
                // programs to store.
                ConfigFetcher.execute(database, false, true, new WriteTask(database.epgDao(), 0, (ArrayList) value));
                return;
            }
            case 9:
                // The guide's first channel is selected once its rows are laid out.
                m4.h_2.selectChannel((m4.h_2) target, (String) value, 0);
                return;
            case 10:
                ((com.britetro.mobaravip.ui.movies.MoviesViewModel) target).loadMoviesData((String) value);
                return;
            case 11:
                ((com.britetro.mobaravip.ui.series.SeriesViewModel) target).loadSeriesData((String) value);
                return;
            case 15:
                config.ConfigCallback.awaitTimeout((boolean[]) target, (config.ConfigCallback) value);
                return;
            case 26:
                app.intro.LoginResult.handle((com.britetro.mobaravip.ui.intro.IntroViewModel) target, (String) value);
                return;
            case 28:
                ((com.britetro.mobaravip.ui.movie_info.MovieInfoViewModel) target).loadMovieInfoData((String) value);
                return;
            default:
                // An unknown kind fails loudly here rather than doing nothing.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
