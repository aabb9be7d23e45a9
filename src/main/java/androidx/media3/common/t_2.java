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
                ConfigFetcher.execute(database, false, true, new DatabaseQueryTask(6));
                ConfigFetcher.execute(database, false, true, new WriteTask(database.liveStreamDao(), 0, (ArrayList) value));
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
