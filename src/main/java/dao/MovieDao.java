package dao;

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
public final class MovieDao implements Function1<Object, Object> {
    public AppDatabase_Impl database;
    public TableInsertAdapter insertAdapter;
    public int limit;
    public int kind;

    public MovieDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TableInsertAdapter(5);
    }

    public MovieDao(int limit, int kind) {
        this.limit = limit;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        a_2 sqlDatabase = (a_2) obj;
        switch (kind) {
            case 0: {
                c_2 statement = sqlDatabase.Y("SELECT * FROM live_stream_history_table ORDER BY lastOpenedTimestamp DESC LIMIT ?");
                try {
                    statement.bindLong(1, limit);
                    int channelId = android.support.v4.media.session.a_2.I(statement, "channelId");
                    int name = android.support.v4.media.session.a_2.I(statement, "streamDisplayName");
                    int categoryId = android.support.v4.media.session.a_2.I(statement, "categoryId");
                    int icon = android.support.v4.media.session.a_2.I(statement, "streamIcon");
                    int viewOrder = android.support.v4.media.session.a_2.I(statement, "viewOrder");
                    int tvArchive = android.support.v4.media.session.a_2.I(statement, "tvArchive");
                    int hasEpg = android.support.v4.media.session.a_2.I(statement, "hasEPG");
                    int streamUrl = android.support.v4.media.session.a_2.I(statement, "streamUrl");
                    int opened = android.support.v4.media.session.a_2.I(statement, "lastOpenedTimestamp");
                    ArrayList list = new ArrayList();
                    while (statement.S()) {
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
                    statement.close();
                }
            }
            default: {
                c_2 statement = sqlDatabase.Y("SELECT * FROM watch_history_table ORDER BY lastWatchedTimestamp DESC LIMIT ?");
                try {
                    statement.bindLong(1, limit);
                    int id = android.support.v4.media.session.a_2.I(statement, "id");
                    int contentId = android.support.v4.media.session.a_2.I(statement, "contentId");
                    int title = android.support.v4.media.session.a_2.I(statement, "title");
                    int categoryId = android.support.v4.media.session.a_2.I(statement, "categoryId");
                    int backdrop = android.support.v4.media.session.a_2.I(statement, "backdrop");
                    int icon = android.support.v4.media.session.a_2.I(statement, "icon");
                    int rating = android.support.v4.media.session.a_2.I(statement, "rating");
                    int genre = android.support.v4.media.session.a_2.I(statement, "genre");
                    int contentType = android.support.v4.media.session.a_2.I(statement, "contentType");
                    int watchPercent = android.support.v4.media.session.a_2.I(statement, "watchPercent");
                    int position = android.support.v4.media.session.a_2.I(statement, "contentPosition");
                    int watched = android.support.v4.media.session.a_2.I(statement, "lastWatchedTimestamp");
                    int lastEpisodeId = android.support.v4.media.session.a_2.I(statement, "lastEpisodeId");
                    int seasonId = android.support.v4.media.session.a_2.I(statement, "seasonId");
                    int episodeNum = android.support.v4.media.session.a_2.I(statement, "episodeNum");
                    ArrayList list = new ArrayList();
                    while (statement.S()) {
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

    private static String text(c_2 statement, int index) {
        return statement.isNull(index) ? null : statement.J(index);
    }
}
