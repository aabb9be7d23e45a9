/*
 * Runs Room-style SQLite reads and deletes for a media library: series, movies, live streams,
 * their categories, EPG programmes, favourites and history. Each instance runs one query, chosen
 * by the integer mode fixed at construction. invoke takes one argument, most often an open
 * SQLiteConnection, prepares a literal SQL string, steps through the rows, maps each row to a
 * model object and closes the statement in a finally block. Favourite, watched, lock and
 * custom-order data all come from item_settings_table, matched by itemId plus itemGroup and
 * itemType, and for flags by itemValue 'item_action_true'. Two series queries live in private
 * helpers that the switch delegates to, and any throwable leaves invoke through rethrowUnchecked
 * without wrapping.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;
import com.britetro.mobaravip.data.model.FavModel;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.data.model.MovieCategory;
import com.britetro.mobaravip.data.model.Series;
import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.data.model.epg.EpgProgram;

import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import api.ApiError;
import cache.CacheCleaner;
import kotlin.jvm.internal.Intrinsics;
import events.ErrorEvent;
import failures.BaseError;
import recovery.RestartRequest;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * One query callback whose behaviour is picked by mode. Each mode casts p0 to its own type
 * (SQLiteStatement, SQLiteConnection, ErrorEvent, BaseError or DatabaseConfig), so the caller must pass
 * the type that matches the mode. A mismatch fails with ClassCastException, which the catch below
 * rethrows unchanged.
 */
public final class DatabaseQueryTask implements Function1<Object, Object> {
    /**
     * Chooses the branch in invoke. Modes 0 to 28 each have their own case, and every other value,
     * negative ones included, falls to the default that empties watch_history_table. The value
     * never changes after construction, so one instance always runs the same query.
     */
    public final int mode;

    /**
     * Stores only the mode and holds no connection or statement, so each invoke call prepares and
     * closes its own statement.
     */
    public DatabaseQueryTask(int mode) {
        this.mode = mode;
    }

    public DatabaseQueryTask(int mode, Object ignored) {
        this.mode = mode;
    }

    /**
     * Returns favourited series as Series objects, with favorite set by the literal 1 in the query
     * and watched set when a matching watched row exists. Columns are read by position, so the
     * getters below depend on the exact order of the SELECT list. Inserting a column before
     * lastModified would shift indexes 11 to 13.
     */
    private Object loadFavoriteSeries(Object p0) throws Exception {
        // Ordering uses the series' custom-order setting when one exists, cast to REAL so that
        // '10' sorts after '9'. Without that setting it falls back to the series' own viewOrder.
        // For example, custom order '2' sorts before viewOrder 5, and a series with viewOrder 3
        // and no custom order sorts before one with viewOrder 4.
        SQLiteStatement statement = ((SQLiteConnection) p0)
                .prepare("SELECT s.id, s.title, s.icon, s.categoryId, s.genre, s.plot, s.`cast`, s.rating, s.director, s.releaseDate, s.viewOrder, s.lastModified, 1 as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM series_table s INNER JOIN item_settings_table f ON f.itemId = s.id   AND f.itemGroup = 'item_group_series_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = s.id   AND w.itemGroup = 'item_group_series_stream'   AND w.itemType = 'item_type_series_watched'   AND w.itemValue = 'item_action_true' ORDER BY COALESCE(  CAST((SELECT itemValue FROM item_settings_table         WHERE itemId = s.id         AND itemGroup = 'item_group_series_stream'         AND itemType = 'item_type_custom_order') AS REAL),   CAST(s.viewOrder AS REAL)) ASC");
        ArrayList<Series> list;
        try {
            list = new ArrayList<>();
            // step returns false after the last row, so an empty result gives an empty list, not
            // null.
            while (statement.step()) {
                // Each text column is checked with isNull first, so a NULL cell becomes Java null
                // instead of going through getText.
                String id = statement.isNull(0) ? null : statement.getText(0);
                String title = statement.isNull(1) ? null : statement.getText(1);
                String icon = statement.isNull(2) ? null : statement.getText(2);
                String categoryId = statement.isNull(3) ? null : statement.getText(3);
                String genre = statement.isNull(4) ? null : statement.getText(4);
                String plot = statement.isNull(5) ? null : statement.getText(5);
                String cast = statement.isNull(6) ? null : statement.getText(6);
                String rating = statement.isNull(7) ? null : statement.getText(7);
                String director = statement.isNull(8) ? null : statement.getText(8);
                String releaseDate = statement.isNull(9) ? null : statement.getText(9);
                // viewOrder is read without an isNull check, unlike the text columns, and the long
                // is narrowed to int.
                int viewOrder = (int) statement.getLong(10);
                String lastModified = statement.isNull(11) ? null : statement.getText(11);
                // favorite and watched come from 0/1 values in the query, and any non-zero value
                // maps to true.
                boolean favorite = (int) statement.getLong(12) != 0;
                boolean watched = (int) statement.getLong(13) != 0;
                list.add(new Series(id, title, icon, categoryId, genre, plot, cast, rating, director, releaseDate, viewOrder, favorite, watched, lastModified));
            }
        } finally {
            // Closing in finally releases the prepared statement even when a getter or the Series
            // constructor throws partway through the loop; the exception still reaches invoke's
            // catch.
            statement.close();
        }
        return list;
    }

    /**
     * Returns at most 30 series that have a watched flag, newest first by the timestamp of that
     * flag row. The INNER JOIN drops unwatched series, and the LEFT JOIN only sets favorite. Rows
     * are mapped by position exactly as in the favourites helper, so both SELECT lists must keep
     * the same 14 columns in the same order.
     */
    private Object loadRecentlyWatchedSeries(Object p0) throws Exception {
        SQLiteStatement statement = ((SQLiteConnection) p0)
                .prepare("SELECT s.id, s.title, s.icon, s.categoryId, s.genre, s.plot, s.`cast`, s.rating, s.director, s.releaseDate, s.viewOrder, s.lastModified, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM series_table s INNER JOIN item_settings_table w ON w.itemId = s.id   AND w.itemGroup = 'item_group_series_stream'   AND w.itemType = 'item_type_series_watched'   AND w.itemValue = 'item_action_true' LEFT JOIN item_settings_table f ON f.itemId = s.id   AND f.itemGroup = 'item_group_series_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' ORDER BY w.timestamp DESC LIMIT 30");
        ArrayList<Series> list;
        try {
            list = new ArrayList<>();
            while (statement.step()) {
                String id = statement.isNull(0) ? null : statement.getText(0);
                String title = statement.isNull(1) ? null : statement.getText(1);
                String icon = statement.isNull(2) ? null : statement.getText(2);
                String categoryId = statement.isNull(3) ? null : statement.getText(3);
                String genre = statement.isNull(4) ? null : statement.getText(4);
                String plot = statement.isNull(5) ? null : statement.getText(5);
                String cast = statement.isNull(6) ? null : statement.getText(6);
                String rating = statement.isNull(7) ? null : statement.getText(7);
                String director = statement.isNull(8) ? null : statement.getText(8);
                String releaseDate = statement.isNull(9) ? null : statement.getText(9);
                int viewOrder = (int) statement.getLong(10);
                String lastModified = statement.isNull(11) ? null : statement.getText(11);
                boolean favorite = (int) statement.getLong(12) != 0;
                boolean watched = (int) statement.getLong(13) != 0;
                list.add(new Series(id, title, icon, categoryId, genre, plot, cast, rating, director, releaseDate, viewOrder, favorite, watched, lastModified));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    @Override
    public final Object invoke(Object p0) {
        // Every branch runs inside this try, including the delegating helpers. A
        // ClassCastException from a wrong argument type, an SQL error from prepare or step, and a
        // failed column lookup all leave through the single catch.
        try {
            switch (mode) {
                case 0: {
                    Intrinsics.checkNotNullParameter((DatabaseConfig) p0, "config");
                    throw new NotImplementedError();
                }
                case 1: {
                    // Mode 1 advances the statement by one step and returns step's boolean, boxed,
                    // so the caller learns whether a row is now available. The statement is
                    // neither read nor closed here, so the caller keeps ownership of it.
                    SQLiteStatement statement = (SQLiteStatement) p0;
                    Intrinsics.checkNotNullParameter(statement, "it");
                    return statement.step();
                }
                case 2: {
                    SQLiteStatement statement = (SQLiteStatement) p0;
                    Intrinsics.checkNotNullParameter(statement, "statement");
                    // Mode 2 collects column 0 of every row as an int. The LinkedHashSet keeps
                    // first-seen order and drops repeats, so rows 5, 3, 5 give {5, 3}. Narrowing
                    // uses a plain cast, so 4294967297 becomes 1. The statement is not closed
                    // here.
                    LinkedHashSet<Integer> ids = new LinkedHashSet<>();
                    while (statement.step()) {
                        ids.add((int) statement.getLong(0));
                    }
                    // The caller receives a read-only view, and add or remove calls on it throw
                    // UnsupportedOperationException.
                    return Collections.unmodifiableSet(ids);
                }
                case 3: {
                    // Handles the error by requesting a restart of the app process
                    Intrinsics.checkNotNullParameter((ErrorEvent) p0, "ex");
                    Reflection.getOrCreateKotlinClass(CacheCleaner.class).getSimpleName();
                    Process.myPid();
                    return new RestartRequest(true);
                }
                case 4: {
                    // Mode 4 narrows a BaseError to ApiError: it returns the same object when it
                    // is an ApiError and null for any other subtype. A null argument passes the
                    // cast but fails instanceof, so it also yields null.
                    BaseError error = (BaseError) p0;
                    return (error instanceof ApiError) ? ((ApiError) error) : null;
                }
                case 5: {
                    // Mode 5 loads every EPG programme, sorted by channelId and then by start
                    // time. Each channel's programmes therefore sit together in time order.
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("SELECT * FROM epg_program_table ORDER BY channelId, startTimestamp ASC");
                    ArrayList<EpgProgram> list;
                    try {
                        // Columns are looked up by name because the query uses SELECT *, so the
                        // mapping does not depend on the table's column order. A missing column
                        // makes the lookup throw before any row is read, and the finally block
                        // still closes the statement.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int channelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channelId");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                        int startIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startTimestamp");
                        int stopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stopTimestamp");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String channelId = statement.isNull(channelIdIndex) ? null : statement.getText(channelIdIndex);
                            String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                            String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                            // start and stop are read as raw longs with no null check and passed
                            // unchanged to EpgProgram.
                            long start = statement.getLong(startIndex);
                            long stop = statement.getLong(stopIndex);
                            EpgProgram epgProgram = new EpgProgram(channelId, title, description, start, stop);
                            // id is assigned after construction because the constructor used here
                            // takes no id. The value is narrowed from long to int.
                            epgProgram.id = (int) statement.getLong(idIndex);
                            list.add(epgProgram);
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 6: {
                    // Deletes every EPG row and does not close the statement until step has run.
                    // This mode returns null, while some other delete modes return
                    // Unit.INSTANCE.
                    SQLiteStatement statement = ((SQLiteConnection) p0).prepare("DELETE FROM epg_program_table");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 7: {
                    // Mode 7 has no WHERE clause and removes every row of
                    // episode_watch_history_table.
                    SQLiteStatement statement = ((SQLiteConnection) p0).prepare("DELETE FROM episode_watch_history_table");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Mode 8 merges favourite series and favourite movies into one list, tagged
                    // 'series' or 'movie' in the first column. The ORDER BY applies to the whole
                    // UNION ALL result, so the two kinds are interleaved by favourite timestamp,
                    // newest first. SQLite treats NULL as the smallest value, so rows without a
                    // timestamp come last.
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("SELECT 'series' AS type, s.id, s.title, s.icon, s.rating, ist.timestamp FROM series_table s INNER JOIN item_settings_table ist ON ist.itemId = s.id AND ist.itemGroup = 'item_group_series_stream' AND ist.itemType = 'item_type_favourite' AND ist.itemValue = 'item_action_true' UNION ALL SELECT 'movie' AS type, m.id, m.title, m.icon, m.rating, ist.timestamp FROM movie_table m INNER JOIN item_settings_table ist ON ist.itemId = m.id AND ist.itemGroup = 'item_group_movie_stream' AND ist.itemType = 'item_type_favourite' AND ist.itemValue = 'item_action_true' ORDER BY timestamp DESC");
                    ArrayList<FavModel> list;
                    try {
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String type = statement.isNull(0) ? null : statement.getText(0);
                            String id = statement.isNull(1) ? null : statement.getText(1);
                            String title = statement.isNull(2) ? null : statement.getText(2);
                            String icon = statement.isNull(3) ? null : statement.getText(3);
                            String rating = statement.isNull(4) ? null : statement.getText(4);
                            // timestamp is boxed so that a NULL column reaches FavModel as null
                            // instead of 0.
                            Long timestamp = statement.isNull(5) ? null : Long.valueOf(statement.getLong(5));
                            list.add(new FavModel(type, id, title, icon, rating, timestamp));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 9: {
                    // Mode 9 lists live categories that are either the reserved ids '-1' and '-2'
                    // or have at least one stream in live_table, so empty categories are hidden.
                    // '-2' sorts first, '-1' second, and the rest follow by custom order or else
                    // viewOrder, both as REAL; for example, custom order '1.5' places a category
                    // between viewOrder 1 and 2. isLocked is 1 when a lock setting row matches.
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("SELECT LC.id, LC.categoryName, LC.viewOrder, CASE WHEN ITS.id IS NULL THEN 0 ELSE 1 END AS isLocked, LC.parent, LC.categoryIcon FROM liveCat_table AS LC LEFT JOIN item_settings_table AS ITS ON ITS.itemId = LC.id   AND ITS.itemGroup = 'item_group_live_category'   AND ITS.itemType = 'item_type_lock'   AND ITS.itemValue = 'item_action_true' LEFT JOIN item_settings_table AS CO ON CO.itemId = LC.id   AND CO.itemGroup = 'item_group_live_category'   AND CO.itemType = 'item_type_custom_order' WHERE LC.id IN ('-1','-2')    OR EXISTS (SELECT 1 FROM live_table WHERE categoryId = LC.id) ORDER BY CASE LC.id WHEN '-2' THEN 0 WHEN '-1' THEN 1 ELSE 2 END ASC, COALESCE(  CAST(CO.itemValue AS REAL),   CAST(LC.viewOrder AS REAL)) ASC");
                    ArrayList<LiveCategory> list;
                    try {
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String id = statement.isNull(0) ? null : statement.getText(0);
                            String categoryName = statement.isNull(1) ? null : statement.getText(1);
                            // viewOrder is read as text here, while the query sorts on its REAL
                            // value.
                            String viewOrder = statement.isNull(2) ? null : statement.getText(2);
                            // The isLocked column comes from a CASE that yields only 0 or 1, so
                            // the null branch here is not reached for this query.
                            Integer lockedValue = statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3));
                            Boolean isLocked = lockedValue == null ? null : Boolean.valueOf(lockedValue.intValue() != 0);
                            // parent is read as a nullable integer, so a NULL parent stays null
                            // instead of becoming 0.
                            Integer parent = statement.isNull(4) ? null : Integer.valueOf((int) statement.getLong(4));
                            String categoryIcon = statement.isNull(5) ? null : statement.getText(5);
                            list.add(new LiveCategory(id, categoryName, viewOrder, isLocked, parent, categoryIcon));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 10: {
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("SELECT COUNT(*) FROM liveCat_table WHERE id NOT IN ('-1','-2') LIMIT 2");
                    try {
                        // The return value is evaluated before the finally block closes the
                        // statement, so the count is read while the statement is still open.
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 11: {
                    // Mode 11 deletes all live categories except the reserved '-1' and '-2' rows,
                    // which survive so that mode 9 can still list them.
                    SQLiteStatement statement = ((SQLiteConnection) p0).prepare("DELETE FROM liveCat_table WHERE id NOT IN ('-1', '-2')");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 12: {
                    // Mode 12 returns favourite live streams, ordered by channelId. channelId is
                    // read below as an integer while itemId is matched as text, so the CAST turns
                    // channel 42 into '42' before comparing it with the setting row.
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("SELECT l.* FROM live_table l INNER JOIN item_settings_table f ON f.itemId = CAST(l.channelId AS TEXT)   AND f.itemGroup = 'item_group_live_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' ORDER BY l.channelId");
                    ArrayList<LiveStream> list;
                    try {
                        // Column indexes come from names because the query selects l.*, and all
                        // ten lookups must succeed before any row is read.
                        int channelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channelId");
                        int displayNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamDisplayName");
                        int categoryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categoryId");
                        int iconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamIcon");
                        int viewOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "viewOrder");
                        int tvArchiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tvArchive");
                        int hasEpgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasEPG");
                        int streamUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamUrl");
                        int epgChannelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epgChannelId");
                        int isFavoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            // Nullable columns are boxed so NULL stays null, while tvArchive,
                            // hasEPG and isFavorite are read straight into int with no null check.
                            Integer channelId = statement.isNull(channelIdIndex) ? null : Integer.valueOf((int) statement.getLong(channelIdIndex));
                            String displayName = statement.isNull(displayNameIndex) ? null : statement.getText(displayNameIndex);
                            Integer categoryId = statement.isNull(categoryIdIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIdIndex));
                            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                            Integer viewOrder = statement.isNull(viewOrderIndex) ? null : Integer.valueOf((int) statement.getLong(viewOrderIndex));
                            int tvArchive = (int) statement.getLong(tvArchiveIndex);
                            int hasEpg = (int) statement.getLong(hasEpgIndex);
                            String streamUrl = statement.isNull(streamUrlIndex) ? null : statement.getText(streamUrlIndex);
                            String epgChannelId = statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex);
                            int isFavorite = (int) statement.getLong(isFavoriteIndex);
                            list.add(new LiveStream(channelId, displayName, categoryId, icon, viewOrder, tvArchive, hasEpg, streamUrl, epgChannelId, isFavorite));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 13: {
                    // Mode 13 empties live_table and leaves the live categories in place. After it
                    // runs, mode 9 hides every non-reserved category because none has a stream.
                    SQLiteStatement statement = ((SQLiteConnection) p0).prepare("DELETE FROM live_table");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 14: {
                    // Mode 14 reads every live stream with the same by-name mapping as mode 12.
                    // With no ORDER BY, the row order is whatever SQLite returns.
                    SQLiteStatement statement = ((SQLiteConnection) p0).prepare("SELECT * FROM live_table");
                    ArrayList<LiveStream> list;
                    try {
                        int channelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channelId");
                        int displayNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamDisplayName");
                        int categoryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categoryId");
                        int iconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamIcon");
                        int viewOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "viewOrder");
                        int tvArchiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tvArchive");
                        int hasEpgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasEPG");
                        int streamUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamUrl");
                        int epgChannelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epgChannelId");
                        int isFavoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            Integer channelId = statement.isNull(channelIdIndex) ? null : Integer.valueOf((int) statement.getLong(channelIdIndex));
                            String displayName = statement.isNull(displayNameIndex) ? null : statement.getText(displayNameIndex);
                            Integer categoryId = statement.isNull(categoryIdIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIdIndex));
                            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                            Integer viewOrder = statement.isNull(viewOrderIndex) ? null : Integer.valueOf((int) statement.getLong(viewOrderIndex));
                            int tvArchive = (int) statement.getLong(tvArchiveIndex);
                            int hasEpg = (int) statement.getLong(hasEpgIndex);
                            String streamUrl = statement.isNull(streamUrlIndex) ? null : statement.getText(streamUrlIndex);
                            String epgChannelId = statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex);
                            int isFavorite = (int) statement.getLong(isFavoriteIndex);
                            list.add(new LiveStream(channelId, displayName, categoryId, icon, viewOrder, tvArchive, hasEpg, streamUrl, epgChannelId, isFavorite));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 15: {
                    // Mode 15 returns the number of rows in live_stream_history_table as an
                    // Integer narrowed from long.
                    SQLiteStatement statement = ((SQLiteConnection) p0).prepare("SELECT COUNT(*) FROM live_stream_history_table");
                    try {
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    // Mode 16 clears live_stream_history_table, so a following mode 15 call
                    // returns 0.
                    SQLiteStatement statement = ((SQLiteConnection) p0).prepare("DELETE FROM live_stream_history_table");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    // Mode 17 lists every movie category, including empty ones, because it has no
                    // EXISTS filter like mode 9. Reserved ids sort '-1' first and '-2' second, the
                    // reverse of the live-category order, and the rest follow by custom order or
                    // else catOrder, as REAL.
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("SELECT MC.catId, MC.catName, CASE WHEN ITS.id IS NULL THEN 0 ELSE 1 END AS isLocked, MC.catOrder, MC.parentId, MC.categoryIcon FROM movie_Cat_table AS MC LEFT JOIN item_settings_table AS ITS ON ITS.itemId = MC.catId   AND ITS.itemGroup = 'item_group_movie_category'   AND ITS.itemType = 'item_type_lock'   AND ITS.itemValue = 'item_action_true' ORDER BY CASE MC.catId WHEN '-1' THEN 0 WHEN '-2' THEN 1 ELSE 2 END ASC, COALESCE(  CAST((SELECT itemValue FROM item_settings_table         WHERE itemId = MC.catId         AND itemGroup = 'item_group_movie_category'         AND itemType = 'item_type_custom_order') AS REAL),   CAST(MC.catOrder AS REAL)) ASC");
                    ArrayList<MovieCategory> list;
                    try {
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String catId = statement.isNull(0) ? null : statement.getText(0);
                            String catName = statement.isNull(1) ? null : statement.getText(1);
                            Integer lockedValue = statement.isNull(2) ? null : Integer.valueOf((int) statement.getLong(2));
                            Boolean isLocked = lockedValue == null ? null : Boolean.valueOf(lockedValue.intValue() != 0);
                            String catOrder = statement.isNull(3) ? null : statement.getText(3);
                            String parentId = statement.isNull(4) ? null : statement.getText(4);
                            String categoryIcon = statement.isNull(5) ? null : statement.getText(5);
                            list.add(new MovieCategory(catId, catName, isLocked, catOrder, parentId, categoryIcon));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 18: {
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("SELECT COUNT(*) FROM movie_Cat_table WHERE catId NOT IN ('-1', '-2')");
                    try {
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 19: {
                    // Mode 19 deletes movie categories but keeps the reserved '-1' and '-2' rows.
                    SQLiteStatement statement = ((SQLiteConnection) p0).prepare("DELETE FROM movie_Cat_table WHERE catId NOT IN ('-1', '-2')");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 20: {
                    // Mode 20 returns up to 30 watched movies, newest first by the timestamp of
                    // the watched setting row. favourite comes from a LEFT JOIN, so non-favourites
                    // still appear. Columns are read by position, so this SELECT list and the one
                    // in mode 22 must keep the same eleven columns in the same order.
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("SELECT m.id, m.title, m.categoryId, m.icon, m.viewOrder, m.rating, m.streamUrl, m.containerExtension, m.added, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM movie_table m INNER JOIN item_settings_table w ON w.itemId = m.id   AND w.itemGroup = 'item_group_movie_stream'   AND w.itemType = 'item_type_movies_watched'   AND w.itemValue = 'item_action_true' LEFT JOIN item_settings_table f ON f.itemId = m.id   AND f.itemGroup = 'item_group_movie_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' ORDER BY w.timestamp DESC LIMIT 30");
                    ArrayList<Movie> list;
                    try {
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String id = statement.isNull(0) ? null : statement.getText(0);
                            String title = statement.isNull(1) ? null : statement.getText(1);
                            String categoryId = statement.isNull(2) ? null : statement.getText(2);
                            String icon = statement.isNull(3) ? null : statement.getText(3);
                            // viewOrder is kept as text for Movie, whereas Series stores it as an
                            // int.
                            String viewOrder = statement.isNull(4) ? null : statement.getText(4);
                            String rating = statement.isNull(5) ? null : statement.getText(5);
                            String streamUrl = statement.isNull(6) ? null : statement.getText(6);
                            String containerExtension = statement.isNull(7) ? null : statement.getText(7);
                            // added is read without an isNull check.
                            long added = statement.getLong(8);
                            boolean favorite = (int) statement.getLong(9) != 0;
                            boolean watched = (int) statement.getLong(10) != 0;
                            list.add(new Movie(id, title, categoryId, icon, viewOrder, rating, streamUrl, favorite, watched, containerExtension, added));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 21: {
                    // Mode 21 deletes every movie that has no favourite setting row with value
                    // 'item_action_true'. The favourite movies remain, so modes 8 and 22 can still
                    // return them.
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("DELETE FROM movie_table WHERE id NOT IN (SELECT itemId FROM item_settings_table WHERE itemGroup = 'item_group_movie_stream' AND itemType = 'item_type_favourite' AND itemValue = 'item_action_true')");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 22: {
                    // Mode 22 returns favourite movies with favourite fixed at 1 and watched taken
                    // from a LEFT JOIN. They are ordered by custom order or else viewOrder as
                    // REAL, the same rule used for favourite series.
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("SELECT m.id, m.title, m.categoryId, m.icon, m.viewOrder, m.rating, m.streamUrl, m.containerExtension, m.added, 1 as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM movie_table m INNER JOIN item_settings_table f ON f.itemId = m.id   AND f.itemGroup = 'item_group_movie_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = m.id   AND w.itemGroup = 'item_group_movie_stream'   AND w.itemType = 'item_type_movies_watched'   AND w.itemValue = 'item_action_true' ORDER BY COALESCE(  CAST((SELECT itemValue FROM item_settings_table         WHERE itemId = m.id         AND itemGroup = 'item_group_movie_stream'         AND itemType = 'item_type_custom_order') AS REAL),   CAST(m.viewOrder AS REAL)) ASC");
                    ArrayList<Movie> list;
                    try {
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String id = statement.isNull(0) ? null : statement.getText(0);
                            String title = statement.isNull(1) ? null : statement.getText(1);
                            String categoryId = statement.isNull(2) ? null : statement.getText(2);
                            String icon = statement.isNull(3) ? null : statement.getText(3);
                            String viewOrder = statement.isNull(4) ? null : statement.getText(4);
                            String rating = statement.isNull(5) ? null : statement.getText(5);
                            String streamUrl = statement.isNull(6) ? null : statement.getText(6);
                            String containerExtension = statement.isNull(7) ? null : statement.getText(7);
                            long added = statement.getLong(8);
                            boolean favorite = (int) statement.getLong(9) != 0;
                            boolean watched = (int) statement.getLong(10) != 0;
                            list.add(new Movie(id, title, categoryId, icon, viewOrder, rating, streamUrl, favorite, watched, containerExtension, added));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 23: {
                    // Mode 23 mirrors mode 17 for series categories: all rows, the lock flag from
                    // item_group_series_category, '-1' before '-2', then custom order or else
                    // catOrder. The query is built from concatenated literals, and the spaces
                    // around FROM keep the keywords apart.
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("SELECT SC.catId, SC.catName, CASE WHEN ITS.id IS NULL THEN 0 ELSE 1 END AS isLocked, SC.catOrder, SC.parentId, SC.categoryIcon " + " FROM seriesCat_table AS SC " + "LEFT JOIN item_settings_table AS ITS ON ITS.itemId = SC.catId   AND ITS.itemGroup = 'item_group_series_category'   AND ITS.itemType = 'item_type_lock'   AND ITS.itemValue = 'item_action_true' ORDER BY CASE SC.catId WHEN '-1' THEN 0 WHEN '-2' THEN 1 ELSE 2 END ASC, COALESCE(  CAST((SELECT itemValue FROM item_settings_table         WHERE itemId = SC.catId         AND itemGroup = 'item_group_series_category'         AND itemType = 'item_type_custom_order') AS REAL),   CAST(SC.catOrder AS REAL)) ASC");
                    ArrayList<SeriesCategory> list;
                    try {
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String catId = statement.isNull(0) ? null : statement.getText(0);
                            String catName = statement.isNull(1) ? null : statement.getText(1);
                            Integer lockedValue = statement.isNull(2) ? null : Integer.valueOf((int) statement.getLong(2));
                            Boolean isLocked = lockedValue == null ? null : Boolean.valueOf(lockedValue.intValue() != 0);
                            String catOrder = statement.isNull(3) ? null : statement.getText(3);
                            String parentId = statement.isNull(4) ? null : statement.getText(4);
                            String categoryIcon = statement.isNull(5) ? null : statement.getText(5);
                            list.add(new SeriesCategory(catId, catName, isLocked, catOrder, parentId, categoryIcon));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 24: {
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("SELECT COUNT(*) FROM seriesCat_table WHERE catId NOT IN ('-1', '-2')");
                    try {
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 25: {
                    // Mode 25 removes series categories except the reserved '-1' and '-2'.
                    SQLiteStatement statement = ((SQLiteConnection) p0).prepare("DELETE FROM seriesCat_table WHERE catId NOT IN ('-1', '-2')");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 26:
                    // Mode 26 passes the connection to the favourite-series helper.
                    return loadFavoriteSeries(p0);
                case 27: {
                    // Mode 27 deletes series without a favourite flag, keeping exactly the rows
                    // that mode 26 can return.
                    SQLiteStatement statement = ((SQLiteConnection) p0)
                            .prepare("DELETE FROM series_table WHERE id NOT IN (SELECT itemId FROM item_settings_table WHERE itemGroup = 'item_group_series_stream' AND itemType = 'item_type_favourite' AND itemValue = 'item_action_true')");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 28:
                    // Mode 28 delegates to the recently-watched-series helper, which caps the
                    // result at 30.
                    return loadRecentlyWatchedSeries(p0);
                default: {
                    // Runs for any mode not listed above, so an out-of-range mode clears
                    // watch_history_table instead of failing. It returns Unit.INSTANCE.
                    SQLiteStatement statement = ((SQLiteConnection) p0).prepare("DELETE FROM watch_history_table");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns, so this throw only gives the catch block a definite
            // end. The original throwable, checked or not, reaches the caller unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check, and a checked exception escapes
        // from a method that declares none.
        throw (T) thrown;
    }
}
