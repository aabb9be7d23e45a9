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
        switch (kind) {
            case 19: {
                // Clears the cached catalogue: live streams and every category but Favourites and
                // History, and the movies and series that are not favourites.
                LocalRepositoryImpl repository = (LocalRepositoryImpl) target;
                for (int mode : new int[]{13, 11, 21, 19, 27, 25}) {
                    ConfigFetcher.execute(repository.database, false, true, new DatabaseQueryTask(mode));
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
