package android.support.v4.media.session;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;


import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import query.ConfigFetcher;

/**
 * Stands for Room's RxRoom helpers: {@code E} a Flowable of a query that runs again whenever a
 * table it reads changes, {@code B} a Completable of a write in a transaction.
 */
public final class a_2 {
    /** The app database's tables; a query runs again when one that its statements name changes. */
    public static final String[] TABLES = {"live_table", "liveCat_table", "movie_table", "movie_Cat_table", "series_table",
            "seriesCat_table", "item_settings_table", "watch_history_table", "live_stream_history_table",
            "episode_watch_history_table", "epg_program_table"};

    /**
     * Emits the query's result once on subscribe and again after each change to a table it reads.
     * The read set is shared by every subscription to the returned Flowable.
     */
    public static Flowable E(RoomDatabase database, Function1 block) {
        // The tables that the query's statements name, found on its first run; until then any
        // change runs it again.
        Set<String> read = ConcurrentHashMap.newKeySet();
        // With LATEST, changes that arrive while a run is busy collapse into one, so a burst of
        // writes causes at most one more run.
        Flowable<Unit> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(TABLES) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    for (String table : tables) {
                        // Names are lowercased with Locale.ROOT on both sides, so the match does
                        // not depend on the device's locale.
                        if (read.isEmpty() || read.contains(table.toLowerCase(Locale.ROOT))) {
                            emitter.onNext(Unit.INSTANCE);
                            return;
                        }
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            // The first run comes from here, before any table has changed.
            emitter.onNext(Unit.INSTANCE);
        }, BackpressureStrategy.LATEST);
        // concatMapMaybe runs the queries one at a time, in order. A null result completes the
        // Maybe empty, so that run emits nothing.
        return changes.concatMapMaybe(change -> Maybe.fromCallable(() -> {
            List<String> prepared = new ArrayList<>();
            // The finally block scans this list for table names.
            m2.a_2.PREPARED.set(prepared);
            try {
                return ConfigFetcher.execute(database, true, false, block);
            } finally {
                m2.a_2.PREPARED.remove();
                // The set only grows: a table once matched stays for the life of this Flowable.
                for (String table : TABLES) {
                    for (String sql : prepared) {
                        // The \b boundaries keep "watch_history_table" from matching inside
                        // "episode_watch_history_table", since '_' is a word character.
                        if (Pattern.compile("\\b" + table + "\\b", Pattern.CASE_INSENSITIVE).matcher(sql).find()) read.add(table.toLowerCase(Locale.ROOT));
                    }
                }
            }
        }));
    }

    public static Completable B(RoomDatabase database, Function1 block) {
        return Completable.fromAction(() -> ConfigFetcher.execute(database, false, true, block));
    }
}
