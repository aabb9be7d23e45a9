/*
 * Runs one of eleven read queries on a SQLite connection, with the constructor fixing both the
 * single bound argument and which query runs. invoke casts its parameter to a connection, branches
 * on queryKind, prepares that branch's statement, binds argument as parameter 1, steps through the
 * rows and closes the statement in a finally block. Kinds 0 to 2 read episode watch history, 3 and
 * 4 the live table, 5 to 7 the movie table, and 8, 9 and every other value the series table.
 * Single-row kinds return a boxed value, a model or null, while listing kinds return a list that
 * is empty when nothing matches.
 */
package app.data.db;


import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.britetro.mobaravip.data.model.EpisodeWatchHistory;
import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.data.model.Series;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-query body run on a database connection. The query kind selects
 * which SQL statement is prepared; the single string argument is bound
 * as its parameter and the rows are read into domain models.
 */
public final class StreamQuery implements Function1 {

    /**
     * Bound as parameter 1 in every branch; a null value binds SQL NULL, so `= ?` filters match no
     * row and the LIKE pattern `'%' || NULL || '%'` is itself NULL, giving an empty list, a false
     * EXISTS or a count of 0.
     */
    public final String argument;

    /**
     * Stable discriminator identifying which query body to run.
     */
    public final int queryKind;

    /** Binds the value, or SQL NULL when it is null. */
    private static void bindNullableString(SQLiteStatement stmt, int index, String value) {
        // Parameter indices start at 1, and every branch here passes 1 for its one placeholder.
        if (value == null) stmt.bindNull(index);
        else stmt.bindText(index, value);
    }

    /**
     * queryKind is not range-checked, so any value outside 0 to 9 runs the series count branch
     * under default.
     */
    public StreamQuery(String argument, int queryKind) {
        this.queryKind = queryKind;
        this.argument = argument;
    }

    /**
     * The raw Function1 signature makes the result an Object, so callers must cast it to what
     * their kind returns: Long, Boolean, EpisodeWatchHistory, Integer, or a List of LiveStream,
     * Movie or Series.
     */
    @Override
    public final Object invoke(Object rawHandle) {
        // A parameter that is not a SQLiteConnection throws ClassCastException here, before any
        // statement is prepared.
        SQLiteConnection db = (SQLiteConnection) rawHandle;
        switch (queryKind) {
            case 0: {
                // Only a partly watched episode, with watchPercent strictly between 0 and 100,
                // yields a position; for example a row at 45 returns its contentPosition, while
                // rows at 0 or 100 are filtered out and the result is null.
                String sql = "SELECT contentPosition FROM episode_watch_history_table WHERE episodeId = ? AND watchPercent > 0 AND watchPercent < 100 LIMIT 1";
                // Each branch prepares its own statement and closes it in its own finally, so no
                // statement outlives one call of invoke.
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    bindNullableString(stmt, 1, this.argument);
                    // step returns false when the filter matched nothing, which falls through to
                    // the null return below.
                    if (stmt.step()) {
                        Long c0;
                        // A NULL contentPosition and a missing row both reach the caller as null,
                        // so the two cases cannot be told apart from the result.
                        if (stmt.isNull(0)) c0 = null;
                        else c0 = stmt.getLong(0);
                        return c0;
                    }
                    return null;
                } finally {
                    // Closing in finally releases the statement even when binding or reading
                    // throws, so an exception does not leave it open on the connection.
                    stmt.close();
                }
            }
            case 1: {
                // SELECT EXISTS produces exactly one row holding 0 or 1, whether or not any
                // history row matches.
                String sql = "SELECT EXISTS( SELECT 1 from episode_watch_history_table WHERE episodeId = ?)";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    bindNullableString(stmt, 1, this.argument);
                    if (stmt.step()) {
                        Integer value;
                        if (stmt.isNull(0)) value = null;
                        else value = (int) stmt.getLong(0);
                        // Maps the 0 or 1 to a Boolean, so a matching episode gives true and an
                        // unknown one false rather than null.
                        return value == null ? null : (value != 0);
                    }
                    // Because EXISTS yields a row, this null is reached only if stepping produced
                    // nothing.
                    return null;
                } finally {
                    stmt.close();
                }
            }
            case 2: {
                // SELECT * leaves the column order to the table definition, so this branch finds
                // columns by name instead of by position.
                String sql = "SELECT * FROM episode_watch_history_table WHERE episodeId = ? LIMIT 1";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    bindNullableString(stmt, 1, this.argument);
                    // Column indices
                    int i_episodeId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "episodeId");
                    // Each lookup throws if its name is absent from the result columns, so a table
                    // missing any of these six columns fails before a row is read rather than
                    // reading the wrong data.
                    int i_seriesId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "seriesId");
                    int i_seasonId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "seasonId");
                    int i_watchPercent = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "watchPercent");
                    int i_contentPosition = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "contentPosition");
                    int i_lastWatchedTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lastWatchedTimestamp");
                    // LIMIT 1 means at most one row is read, and when several rows share an
                    // episodeId the one returned is not chosen by any ORDER BY.
                    if (stmt.step()) {
                        String v_episodeId = stmt.isNull(i_episodeId) ? null : stmt.getText(i_episodeId);
                        String v_seriesId = stmt.isNull(i_seriesId) ? null : stmt.getText(i_seriesId);
                        String v_seasonId = stmt.isNull(i_seasonId) ? null : stmt.getText(i_seasonId);
                        // These three columns are read as primitives with no isNull check, unlike
                        // the three id columns above.
                        int v_watchPercent = (int) stmt.getLong(i_watchPercent);
                        long v_contentPosition = stmt.getLong(i_contentPosition);
                        long v_lastWatchedTimestamp = stmt.getLong(i_lastWatchedTimestamp);
                        // Constructor arguments follow the same order as the lookups: the three
                        // ids, then percent, position and timestamp.
                        return new EpisodeWatchHistory(v_episodeId, v_seriesId, v_seasonId, v_watchPercent, v_contentPosition, v_lastWatchedTimestamp);
                    }
                    return null;
                } finally {
                    stmt.close();
                }
            }
            case 3: {
                // channelId is cast to TEXT to match the settings itemId, and the CASE turns a
                // matched favourite row into 1. Ordering uses the custom-order value cast to REAL
                // when one exists and viewOrder otherwise, so viewOrder 1, a custom order of 1.5
                // and viewOrder 2 come out in that order, and '9' sorts before '10' numerically,
                // not as text.
                String sql = "SELECT l.channelId, l.streamDisplayName, l.categoryId, l.streamIcon, l.viewOrder, l.tvArchive, l.hasEPG, l.streamUrl, l.epgChannelId, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as isFavorite FROM live_table l LEFT JOIN item_settings_table f ON f.itemId = CAST(l.channelId AS TEXT)   AND f.itemGroup = 'item_group_live_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' WHERE l.categoryId = ? ORDER BY COALESCE(  CAST((SELECT itemValue FROM item_settings_table         WHERE itemId = CAST(l.channelId AS TEXT)         AND itemGroup = 'item_group_live_stream'         AND itemType = 'item_type_custom_order') AS REAL),   CAST(l.viewOrder AS REAL)) ASC";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    bindNullableString(stmt, 1, this.argument);
                    List<LiveStream> out_list = new ArrayList<>();
                    // Each stepped row becomes one LiveStream; with no matching channels the loop
                    // body never runs and an empty list is returned.
                    while (stmt.step()) {
                        // Reads are positional, so indices 0 to 9 must stay aligned with the order
                        // of the SELECT list above; inserting a selected column shifts every later
                        // index.
                        Integer v_channelId = stmt.isNull(0) ? null : (int) stmt.getLong(0);
                        String v_streamDisplayName = stmt.isNull(1) ? null : stmt.getText(1);
                        Integer v_categoryId = stmt.isNull(2) ? null : (int) stmt.getLong(2);
                        String v_streamIcon = stmt.isNull(3) ? null : stmt.getText(3);
                        Integer v_viewOrder = stmt.isNull(4) ? null : (int) stmt.getLong(4);
                        // tvArchive, hasEPG and the computed isFavorite are read without an
                        // isFavorite-style null check; the CASE expression itself only yields 0 or
                        // 1.
                        int v_tvArchive = (int) stmt.getLong(5);
                        int v_hasEPG = (int) stmt.getLong(6);
                        String v_streamUrl = stmt.isNull(7) ? null : stmt.getText(7);
                        String v_epgChannelId = stmt.isNull(8) ? null : stmt.getText(8);
                        int v_isFavorite = (int) stmt.getLong(9);
                        out_list.add(new LiveStream(v_channelId, v_streamDisplayName, v_categoryId, v_streamIcon, v_viewOrder, v_tvArchive, v_hasEPG, v_streamUrl, v_epgChannelId, v_isFavorite));
                    }
                    return out_list;
                } finally {
                    stmt.close();
                }
            }
            case 4: {
                // The argument is placed between % wildcards, so a term matches any display name
                // containing it, with SQLite's default LIKE ignoring ASCII letter case; there is
                // no ORDER BY, so row order is unspecified.
                String sql = "SELECT * FROM live_table WHERE streamDisplayName LIKE '%' || ? || '%'";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    bindNullableString(stmt, 1, this.argument);
                    // Column indices
                    int i_channelId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "channelId");
                    int i_streamDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "streamDisplayName");
                    int i_categoryId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "categoryId");
                    int i_streamIcon = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "streamIcon");
                    int i_viewOrder = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "viewOrder");
                    int i_tvArchive = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "tvArchive");
                    int i_hasEPG = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hasEPG");
                    int i_streamUrl = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "streamUrl");
                    int i_epgChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "epgChannelId");
                    // Unlike kind 3, isFavorite here is read by name from live_table's own column
                    // rather than derived from the settings join, so the lookup throws if that
                    // column does not exist.
                    int i_isFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isFavorite");
                    List<LiveStream> out_list = new ArrayList<>();
                    // Rows are mapped to LiveStream exactly as in kind 3, but through the
                    // looked-up indices instead of fixed positions.
                    while (stmt.step()) {
                        Integer v_channelId = stmt.isNull(i_channelId) ? null : (int) stmt.getLong(i_channelId);
                        String v_streamDisplayName = stmt.isNull(i_streamDisplayName) ? null : stmt.getText(i_streamDisplayName);
                        Integer v_categoryId = stmt.isNull(i_categoryId) ? null : (int) stmt.getLong(i_categoryId);
                        String v_streamIcon = stmt.isNull(i_streamIcon) ? null : stmt.getText(i_streamIcon);
                        Integer v_viewOrder = stmt.isNull(i_viewOrder) ? null : (int) stmt.getLong(i_viewOrder);
                        int v_tvArchive = (int) stmt.getLong(i_tvArchive);
                        int v_hasEPG = (int) stmt.getLong(i_hasEPG);
                        String v_streamUrl = stmt.isNull(i_streamUrl) ? null : stmt.getText(i_streamUrl);
                        String v_epgChannelId = stmt.isNull(i_epgChannelId) ? null : stmt.getText(i_epgChannelId);
                        int v_isFavorite = (int) stmt.getLong(i_isFavorite);
                        out_list.add(new LiveStream(v_channelId, v_streamDisplayName, v_categoryId, v_streamIcon, v_viewOrder, v_tvArchive, v_hasEPG, v_streamUrl, v_epgChannelId, v_isFavorite));
                    }
                    return out_list;
                } finally {
                    stmt.close();
                }
            }
            case 5: {
                // Two LEFT JOINs on the settings table, aliased f and w, yield separate favourite
                // and watched flags; m.id is compared to itemId directly, with no CAST as in the
                // live query, and titles are matched by substring.
                String sql = "SELECT m.id, m.title, m.categoryId, m.icon, m.viewOrder, m.rating, m.streamUrl, m.containerExtension, m.added, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM movie_table m LEFT JOIN item_settings_table f ON f.itemId = m.id   AND f.itemGroup = 'item_group_movie_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = m.id   AND w.itemGroup = 'item_group_movie_stream'   AND w.itemType = 'item_type_movies_watched'   AND w.itemValue = 'item_action_true' WHERE m.title LIKE '%' || ? || '%'";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    bindNullableString(stmt, 1, this.argument);
                    List<Movie> out_list = new ArrayList<>();
                    while (stmt.step()) {
                        // All Movie identifiers and viewOrder are read as text, and only added is
                        // read as a number.
                        String v_id = stmt.isNull(0) ? null : stmt.getText(0);
                        String v_title = stmt.isNull(1) ? null : stmt.getText(1);
                        String v_categoryId = stmt.isNull(2) ? null : stmt.getText(2);
                        String v_icon = stmt.isNull(3) ? null : stmt.getText(3);
                        String v_viewOrder = stmt.isNull(4) ? null : stmt.getText(4);
                        String v_rating = stmt.isNull(5) ? null : stmt.getText(5);
                        String v_streamUrl = stmt.isNull(6) ? null : stmt.getText(6);
                        String v_containerExtension = stmt.isNull(7) ? null : stmt.getText(7);
                        long v_added = stmt.getLong(8);
                        // The 0 or 1 produced by each CASE becomes a boolean by comparing with
                        // zero.
                        boolean v_favorite = ((int) stmt.getLong(9)) != 0;
                        boolean v_watched = ((int) stmt.getLong(10)) != 0;
                        // Constructor order differs from the SELECT order: the two flags come
                        // before containerExtension and added, so reordering either list needs
                        // care.
                        out_list.add(new Movie(v_id, v_title, v_categoryId, v_icon, v_viewOrder, v_rating, v_streamUrl, v_favorite, v_watched, v_containerExtension, v_added));
                    }
                    return out_list;
                } finally {
                    stmt.close();
                }
            }
            case 6: {
                // Same columns and flags as kind 5, but filtered by category and ordered like kind
                // 3: a custom-order value cast to REAL wins, otherwise viewOrder cast to REAL, so
                // '2' sorts before '10'.
                String sql = "SELECT m.id, m.title, m.categoryId, m.icon, m.viewOrder, m.rating, m.streamUrl, m.containerExtension, m.added, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM movie_table m LEFT JOIN item_settings_table f ON f.itemId = m.id   AND f.itemGroup = 'item_group_movie_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = m.id   AND w.itemGroup = 'item_group_movie_stream'   AND w.itemType = 'item_type_movies_watched'   AND w.itemValue = 'item_action_true' WHERE m.categoryId = ? ORDER BY COALESCE(  CAST((SELECT itemValue FROM item_settings_table         WHERE itemId = m.id         AND itemGroup = 'item_group_movie_stream'         AND itemType = 'item_type_custom_order') AS REAL),   CAST(m.viewOrder AS REAL)) ASC";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    bindNullableString(stmt, 1, this.argument);
                    List<Movie> out_list = new ArrayList<>();
                    // Row mapping is identical to kind 5, including the reordered constructor
                    // arguments.
                    while (stmt.step()) {
                        String v_id = stmt.isNull(0) ? null : stmt.getText(0);
                        String v_title = stmt.isNull(1) ? null : stmt.getText(1);
                        String v_categoryId = stmt.isNull(2) ? null : stmt.getText(2);
                        String v_icon = stmt.isNull(3) ? null : stmt.getText(3);
                        String v_viewOrder = stmt.isNull(4) ? null : stmt.getText(4);
                        String v_rating = stmt.isNull(5) ? null : stmt.getText(5);
                        String v_streamUrl = stmt.isNull(6) ? null : stmt.getText(6);
                        String v_containerExtension = stmt.isNull(7) ? null : stmt.getText(7);
                        long v_added = stmt.getLong(8);
                        boolean v_favorite = ((int) stmt.getLong(9)) != 0;
                        boolean v_watched = ((int) stmt.getLong(10)) != 0;
                        out_list.add(new Movie(v_id, v_title, v_categoryId, v_icon, v_viewOrder, v_rating, v_streamUrl, v_favorite, v_watched, v_containerExtension, v_added));
                    }
                    return out_list;
                } finally {
                    stmt.close();
                }
            }
            case 7: {
                // COUNT(*) returns one row even for an unknown category, giving 0 rather than no
                // row.
                String sql = "SELECT COUNT(*) FROM movie_table WHERE categoryId = ?";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    bindNullableString(stmt, 1, this.argument);
                    if (stmt.step()) {
                        Integer value;
                        if (stmt.isNull(0)) value = null;
                        else value = (int) stmt.getLong(0);
                        // Returned boxed as Integer, narrowed from the long that the driver
                        // reports.
                        return value;
                    }
                    return null;
                } finally {
                    stmt.close();
                }
            }
            case 8: {
                // cast is wrapped in backquotes because CAST is an SQL keyword; the watched join
                // looks for item_type_series_watched, and ordering follows the same
                // custom-order-then-viewOrder rule as kinds 3 and 6.
                String sql = "SELECT s.id, s.title, s.icon, s.categoryId, s.genre, s.plot, s.`cast`, s.rating, s.director, s.releaseDate, s.viewOrder, s.lastModified, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM series_table s LEFT JOIN item_settings_table f ON f.itemId = s.id   AND f.itemGroup = 'item_group_series_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = s.id   AND w.itemGroup = 'item_group_series_stream'   AND w.itemType = 'item_type_series_watched'   AND w.itemValue = 'item_action_true' WHERE s.categoryId = ? ORDER BY COALESCE(  CAST((SELECT itemValue FROM item_settings_table         WHERE itemId = s.id         AND itemGroup = 'item_group_series_stream'         AND itemType = 'item_type_custom_order') AS REAL),   CAST(s.viewOrder AS REAL)) ASC";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    bindNullableString(stmt, 1, this.argument);
                    List<Series> out_list = new ArrayList<>();
                    // Positions 0 to 13 follow this branch's SELECT list, where icon precedes
                    // categoryId, the reverse of the movie queries.
                    while (stmt.step()) {
                        String v_id = stmt.isNull(0) ? null : stmt.getText(0);
                        String v_title = stmt.isNull(1) ? null : stmt.getText(1);
                        String v_icon = stmt.isNull(2) ? null : stmt.getText(2);
                        String v_categoryId = stmt.isNull(3) ? null : stmt.getText(3);
                        String v_genre = stmt.isNull(4) ? null : stmt.getText(4);
                        String v_plot = stmt.isNull(5) ? null : stmt.getText(5);
                        String v_cast = stmt.isNull(6) ? null : stmt.getText(6);
                        String v_rating = stmt.isNull(7) ? null : stmt.getText(7);
                        String v_director = stmt.isNull(8) ? null : stmt.getText(8);
                        String v_releaseDate = stmt.isNull(9) ? null : stmt.getText(9);
                        // Series viewOrder is read as a primitive int, unlike Movie, where it is
                        // text.
                        int v_viewOrder = (int) stmt.getLong(10);
                        String v_lastModified = stmt.isNull(11) ? null : stmt.getText(11);
                        boolean v_favorite = ((int) stmt.getLong(12)) != 0;
                        boolean v_watched = ((int) stmt.getLong(13)) != 0;
                        // viewOrder and both flags are passed before lastModified, which the
                        // SELECT lists ahead of the flags.
                        out_list.add(new Series(v_id, v_title, v_icon, v_categoryId, v_genre, v_plot, v_cast, v_rating, v_director, v_releaseDate, v_viewOrder, v_favorite, v_watched, v_lastModified));
                    }
                    return out_list;
                } finally {
                    stmt.close();
                }
            }
            case 9: {
                // Same columns and joins as kind 8 but matched by title substring, with no ORDER
                // BY, so results come back in no specified order.
                String sql = "SELECT s.id, s.title, s.icon, s.categoryId, s.genre, s.plot, s.`cast`, s.rating, s.director, s.releaseDate, s.viewOrder, s.lastModified, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM series_table s LEFT JOIN item_settings_table f ON f.itemId = s.id   AND f.itemGroup = 'item_group_series_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = s.id   AND w.itemGroup = 'item_group_series_stream'   AND w.itemType = 'item_type_series_watched'   AND w.itemValue = 'item_action_true' WHERE s.title LIKE '%' || ? || '%'";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    bindNullableString(stmt, 1, this.argument);
                    List<Series> out_list = new ArrayList<>();
                    // Mapping matches kind 8 column for column, so a change to one branch's SELECT
                    // list must be mirrored in the other.
                    while (stmt.step()) {
                        String v_id = stmt.isNull(0) ? null : stmt.getText(0);
                        String v_title = stmt.isNull(1) ? null : stmt.getText(1);
                        String v_icon = stmt.isNull(2) ? null : stmt.getText(2);
                        String v_categoryId = stmt.isNull(3) ? null : stmt.getText(3);
                        String v_genre = stmt.isNull(4) ? null : stmt.getText(4);
                        String v_plot = stmt.isNull(5) ? null : stmt.getText(5);
                        String v_cast = stmt.isNull(6) ? null : stmt.getText(6);
                        String v_rating = stmt.isNull(7) ? null : stmt.getText(7);
                        String v_director = stmt.isNull(8) ? null : stmt.getText(8);
                        String v_releaseDate = stmt.isNull(9) ? null : stmt.getText(9);
                        int v_viewOrder = (int) stmt.getLong(10);
                        String v_lastModified = stmt.isNull(11) ? null : stmt.getText(11);
                        boolean v_favorite = ((int) stmt.getLong(12)) != 0;
                        boolean v_watched = ((int) stmt.getLong(13)) != 0;
                        out_list.add(new Series(v_id, v_title, v_icon, v_categoryId, v_genre, v_plot, v_cast, v_rating, v_director, v_releaseDate, v_viewOrder, v_favorite, v_watched, v_lastModified));
                    }
                    return out_list;
                } finally {
                    stmt.close();
                }
            }
            default: {
                // Any queryKind that is not 0 to 9 runs this series count, for example 10 or -1.
                String sql = "SELECT COUNT(*) FROM series_table WHERE categoryId = ?";
                SQLiteStatement stmt = db.prepare(sql);
                try {
                    bindNullableString(stmt, 1, this.argument);
                    // COUNT(*) produces one row, so an empty category returns 0 and the null path
                    // below is reached only if stepping yields nothing.
                    if (stmt.step()) {
                        Integer value;
                        if (stmt.isNull(0)) value = null;
                        else value = (int) stmt.getLong(0);
                        return value;
                    }
                    return null;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
