/*
 * Reads the two history tables. An instance made with a limit and a kind is a function from a
 * database connection to a list of rows. The kind chooses the query, and the limit is bound into
 * it. The statement is closed however the read ends. An instance made with the database instead
 * carries that database and an insert adapter, with limit and kind left at 0.
 */
package dao;

import androidx.room.util.SQLiteStatementUtil;
import app.data.db.TableInsertAdapter;

import kotlin.jvm.functions.Function1;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;
import com.britetro.mobaravip.data.model.LiveStreamHistory;
import com.britetro.mobaravip.data.model.WatchHistory;

import java.util.ArrayList;

import m2.a_2;
import m2.c_2;

/**
 * Built from the database, the live stream history (live_stream_history_table) DAO. Built from a
 * limit and a kind, a query: kind 0 the most recently opened channels, kind 1 the most recently
 * watched movies and series, newest first, at most limit rows.
 */
public final class HistoryDao implements Function1<Object, Object> {
    /**
     * Set only by the database constructor; an instance made for a query leaves both null.
     */
    public AppDatabase_Impl database;
    public TableInsertAdapter insertAdapter;
    /**
     * Set only by the query constructor. limit is the value bound into LIMIT, and kind picks the
     * table.
     */
    public int limit;
    public int kind;

    public HistoryDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TableInsertAdapter(5);
    }

    public HistoryDao(int limit, int kind) {
        this.limit = limit;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be of the connection type a_2; anything else fails with a
        // ClassCastException.
        a_2 sqlDatabase = (a_2) obj;
        // Kind 0 reads the live channel history. Every other value, not only 1, reads the watch
        // history.
        switch (kind) {
            case 0: {
                c_2 statement = sqlDatabase.Y("SELECT * FROM live_stream_history_table ORDER BY lastOpenedTimestamp DESC LIMIT ?");
                try {
                    // SQLite parameters count from 1. For example, a limit of 20 gives at most the
                    // 20 most recently opened channels, and a limit of 0 gives an empty list.
                    statement.bindLong(1, limit);
                    // Column indexes are looked up by name once, before any row is read. A missing
                    // column throws here, and the finally block still closes the statement.
                    int channelId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channelId");
                    int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamDisplayName");
                    int categoryId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categoryId");
                    int icon = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamIcon");
                    int viewOrder = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "viewOrder");
                    int tvArchive = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tvArchive");
                    int hasEpg = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasEPG");
                    int streamUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamUrl");
                    int opened = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastOpenedTimestamp");
                    ArrayList list = new ArrayList();
                    while (statement.S()) {
                        // Nullable columns are checked with isNull and become null. channelId,
                        // tvArchive, hasEPG and lastOpenedTimestamp are read as numbers directly.
                        // The int fields are narrowed from long with a cast.
                        list.add(new LiveStreamHistory((int) statement.getLong(channelId),
                                statement.isNull(name) ? null : statement.J(name),
                                statement.isNull(categoryId) ? null : Integer.valueOf((int) statement.getLong(categoryId)),
                                statement.isNull(icon) ? null : statement.J(icon),
                                statement.isNull(viewOrder) ? null : Integer.valueOf((int) statement.getLong(viewOrder)),
                                (int) statement.getLong(tvArchive), (int) statement.getLong(hasEpg),
                                statement.isNull(streamUrl) ? null : statement.J(streamUrl),
                                statement.getLong(opened)));
                    }
                    return list;
                } finally {
                    // Runs both on return and on any exception, so the statement is closed on
                    // every path.
                    statement.close();
                }
            }
            default: {
                // Follows the same pattern as the live query, with the newest lastWatchedTimestamp
                // first.
                c_2 statement = sqlDatabase.Y("SELECT * FROM watch_history_table ORDER BY lastWatchedTimestamp DESC LIMIT ?");
                try {
                    statement.bindLong(1, limit);
                    int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int contentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contentId");
                    int title = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int categoryId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categoryId");
                    int backdrop = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdrop");
                    int icon = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon");
                    int rating = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
                    int genre = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                    int contentType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contentType");
                    int watchPercent = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watchPercent");
                    int position = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contentPosition");
                    int watched = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastWatchedTimestamp");
                    int lastEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastEpisodeId");
                    int seasonId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seasonId");
                    int episodeNum = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodeNum");
                    ArrayList list = new ArrayList();
                    while (statement.S()) {
                        // The constructor takes ten values, and categoryId is read as text here,
                        // unlike the live query. The row id, resume position and episode fields
                        // are set afterwards through setters.
                        WatchHistory history = new WatchHistory(text(statement, contentId), text(statement, title), text(statement, categoryId),
                                text(statement, backdrop), text(statement, icon), text(statement, rating), text(statement, genre),
                                text(statement, contentType), (int) statement.getLong(watchPercent), statement.getLong(watched));
                        history.setId(statement.getLong(id));
                        history.setContentPosition(statement.getLong(position));
                        history.setLastEpisodeId(text(statement, lastEpisodeId));
                        history.setSeasonId(text(statement, seasonId));
                        history.setEpisodeNum(text(statement, episodeNum));
                        list.add(history);
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
        }
    }

    /**
     * Reads a text column, giving null for SQL NULL instead of a string.
     */
    private static String text(c_2 statement, int index) {
        return statement.isNull(index) ? null : statement.J(index);
    }
}
