package androidx.media3.exoplayer.analytics;

import app.db.schema.LocalRepositoryImpl;

import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.LiveStreamHistory;

import dao.WriteTask;

import io.reactivex.rxjava3.functions.Action;

import query.ConfigFetcher;

/** The app's actions and result handlers that carry a target and one value; the kind picks the job. */
public final class b_2 implements Action {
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
                ConfigFetcher.execute(repository.database, false, true, new WriteTask(repository.database.vodDao(), 4, history));
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
