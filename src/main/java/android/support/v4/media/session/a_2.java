package android.support.v4.media.session;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.bumptech.glide.d_2;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import query.ConfigFetcher;

/**
 * Stands for RxJava's {@code io.reactivex.rxjava3.core.Completable} over a source. Its statics
 * stand for Room's RxRoom and statement helpers: {@code E} a Flowable of a query that runs again
 * whenever the app's tables change, {@code B} a Completable of a write in a transaction, {@code I}
 * getColumnIndexOrThrow.
 */
public class a_2 extends Completable {
    /** The app database's tables; the queries name none, so any change runs them again. */
    public static final String[] TABLES = {"live_table", "liveCat_table", "movie_table", "movie_Cat_table", "series_table",
            "seriesCat_table", "item_settings_table", "watch_history_table", "live_stream_history_table",
            "episode_watch_history_table", "epg_program_table"};

    public final CompletableSource source;

    public a_2(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    public static d_2 E(RoomDatabase database, Function1 block) {
        Flowable<Unit> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(TABLES) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(Unit.INSTANCE);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(Unit.INSTANCE);
        }, BackpressureStrategy.LATEST);
        return new d_2<>(changes.concatMapMaybe(change -> Maybe.fromCallable(() -> ConfigFetcher.execute(database, true, false, block))));
    }

    public static a_2 B(RoomDatabase database, Function1 block) {
        return new a_2(Completable.fromAction(() -> ConfigFetcher.execute(database, false, true, block)));
    }

    public static int I(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
