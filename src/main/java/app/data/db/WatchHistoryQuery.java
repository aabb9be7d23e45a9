/*
 * Runs one of five statements against the watch history tables for a pair of ids fixed at
 * construction, and returns the result to the caller that invokes it with the database connection.
 * Kind 0 lists episode history rows for a series and season, newest first. Kind 1 reads the saved
 * playback position of a partly watched item, and kind 2 checks whether an item has any history.
 * Kind 3 loads one full WatchHistory row, and any other kind deletes the item's history and
 * returns Unit. For the watch_history_table kinds, primaryId is the contentId and secondaryId the
 * contentType; for kind 0 they are seriesId and seasonId.
 */
package app.data.db;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import com.britetro.mobaravip.data.model.EpisodeWatchHistory;
import com.britetro.mobaravip.data.model.WatchHistory;
import m2.a_2;
import m2.c_2;

import java.util.ArrayList;

public final class WatchHistoryQuery implements Function1<Object, Object> {
    /**
     * Any value outside 0 to 3, including negatives, falls through to the delete branch, so an
     * unexpected kind removes data rather than reading it.
     */
    public final int kind;
    public final String primaryId;
    public final String secondaryId;

    /**
     * Argument order is primaryId, then secondaryId, then kind.
     */
    public WatchHistoryQuery(String primaryId, String secondaryId, int kind) {
        this.kind = kind;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        a_2 sqlDatabase = (a_2) obj;
        switch (kind) {
            case 1:
                String contentType = this.secondaryId;
                String contentId = this.primaryId;
                // Only rows with watchPercent strictly between 0 and 100 match, so an item never
                // started (0) or finished (100) yields null, while one at 45 returns its
                // contentPosition.
                c_2 positionStatement = sqlDatabase.Y("SELECT contentPosition FROM watch_history_table WHERE contentId = ? AND contentType = ? AND watchPercent > 0 AND watchPercent < 100 LIMIT 1");
                try {
                    // Only contentId takes a separate branch for null here; contentType does not,
                    // unlike in kinds 0 and 3 and the delete branch.
                    if (contentId == null) {
                        positionStatement.c(1);
                    } else {
                        positionStatement.y(1, contentId);
                    }
                    positionStatement.y(2, contentType);
                    if (positionStatement.S()) {
                        // A matching row whose contentPosition is SQL NULL also yields null, so
                        // null does not tell a missing row from a missing position.
                        if (!(positionStatement.isNull(0))) {
                            return Long.valueOf(positionStatement.getLong(0));
                        }
                    }
                    return null;
                } finally {
                    positionStatement.close();
                }
            case 2:
                String existsContentType = this.secondaryId;
                String existsContentId = this.primaryId;
                // EXISTS yields 0 or 1, which becomes FALSE or TRUE; null is returned only when no
                // value comes back or it is NULL.
                c_2 existsStatement = sqlDatabase.Y("SELECT EXISTS(SELECT 1 FROM watch_history_table WHERE contentId = ? AND contentType = ?)");
                try {
                    if (existsContentId == null) {
                        existsStatement.c(1);
                    } else {
                        existsStatement.y(1, existsContentId);
                    }
                    existsStatement.y(2, existsContentType);
                    if (existsStatement.S()) {
                        Integer count = existsStatement.isNull(0) ? null : Integer.valueOf((int) existsStatement.getLong(0));
                        if (count != null) {
                            return Boolean.valueOf(count.intValue() != 0);
                        }
                    }
                    return null;
                } finally {
                    existsStatement.close();
                }
            case 0:
                // Descending order on lastWatchedTimestamp puts the most recently watched episode
                // at index 0 of the returned list.
                c_2 episodesStatement = sqlDatabase.Y("SELECT * FROM episode_watch_history_table WHERE seriesId = ? and seasonId = ? ORDER BY lastWatchedTimestamp DESC");
                String seriesId = this.primaryId;
                try {
                    // Both ids have a separate branch for null in this query.
                    if (seriesId == null) {
                        episodesStatement.c(1);
                    } else {
                        episodesStatement.y(1, seriesId);
                    }
                    String seasonId = this.secondaryId;
                    if (seasonId == null) {
                        episodesStatement.c(2);
                    } else {
                        episodesStatement.y(2, seasonId);
                    }
                    int episodeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(episodesStatement, "episodeId");
                    int seriesIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(episodesStatement, "seriesId");
                    int seasonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(episodesStatement, "seasonId");
                    int watchPercentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(episodesStatement, "watchPercent");
                    int contentPositionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(episodesStatement, "contentPosition");
                    int lastWatchedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(episodesStatement, "lastWatchedTimestamp");
                    // An empty list, not null, is returned when nothing matches.
                    ArrayList histories = new ArrayList();
                    while (episodesStatement.S()) {
                        // watchPercent, contentPosition and lastWatchedTimestamp are read as
                        // numbers with no null check, and watchPercent is narrowed to int.
                        histories.add(new EpisodeWatchHistory(episodesStatement.isNull(episodeIdIndex) ? null : episodesStatement.J(episodeIdIndex), episodesStatement.isNull(seriesIdIndex) ? null : episodesStatement.J(seriesIdIndex), episodesStatement.isNull(seasonIdIndex) ? null : episodesStatement.J(seasonIdIndex), (int) episodesStatement.getLong(watchPercentIndex), episodesStatement.getLong(contentPositionIndex), episodesStatement.getLong(lastWatchedIndex)));
                    }
                    return histories;
                } finally {
                    episodesStatement.close();
                }
            case 3:
                // LIMIT 1 with no ORDER BY means that, if several rows share the same contentId
                // and contentType, which one is returned is not fixed.
                c_2 historyStatement = sqlDatabase.Y("SELECT * FROM watch_history_table WHERE contentId = ? AND contentType = ? LIMIT 1");
                String historyContentId = this.primaryId;
                try {
                    if (historyContentId == null) {
                        historyStatement.c(1);
                    } else {
                        historyStatement.y(1, historyContentId);
                    }
                    String historyContentType = this.secondaryId;
                    if (historyContentType == null) {
                        historyStatement.c(2);
                    } else {
                        historyStatement.y(2, historyContentType);
                    }
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "id");
                    int contentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "contentId");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "title");
                    int categoryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "categoryId");
                    int backdropIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "backdrop");
                    int iconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "icon");
                    int ratingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "rating");
                    int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "genre");
                    int contentTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "contentType");
                    int watchPercentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "watchPercent");
                    int contentPositionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "contentPosition");
                    int lastWatchedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "lastWatchedTimestamp");
                    int lastEpisodeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "lastEpisodeId");
                    int seasonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "seasonId");
                    int episodeNumIndex = SQLiteStatementUtil.getColumnIndexOrThrow(historyStatement, "episodeNum");
                    WatchHistory watchHistory = null;
                    if (historyStatement.S()) {
                        // The constructor takes eight text columns plus watchPercent and
                        // lastWatchedTimestamp; id, contentPosition, lastEpisodeId, seasonId and
                        // episodeNum are set afterwards through setters.
                        WatchHistory history = new WatchHistory(historyStatement.isNull(contentIdIndex) ? null : historyStatement.J(contentIdIndex), historyStatement.isNull(titleIndex) ? null : historyStatement.J(titleIndex), historyStatement.isNull(categoryIdIndex) ? null : historyStatement.J(categoryIdIndex), historyStatement.isNull(backdropIndex) ? null : historyStatement.J(backdropIndex), historyStatement.isNull(iconIndex) ? null : historyStatement.J(iconIndex), historyStatement.isNull(ratingIndex) ? null : historyStatement.J(ratingIndex), historyStatement.isNull(genreIndex) ? null : historyStatement.J(genreIndex), historyStatement.isNull(contentTypeIndex) ? null : historyStatement.J(contentTypeIndex), (int) historyStatement.getLong(watchPercentIndex), historyStatement.getLong(lastWatchedIndex));
                        history.setId(historyStatement.getLong(idIndex));
                        history.setContentPosition(historyStatement.getLong(contentPositionIndex));
                        history.setLastEpisodeId(historyStatement.isNull(lastEpisodeIdIndex) ? null : historyStatement.J(lastEpisodeIdIndex));
                        history.setSeasonId(historyStatement.isNull(seasonIdIndex) ? null : historyStatement.J(seasonIdIndex));
                        // episodeNum is read as text, not as a number.
                        history.setEpisodeNum(historyStatement.isNull(episodeNumIndex) ? null : historyStatement.J(episodeNumIndex));
                        watchHistory = history;
                    }
                    // null when no row matched the contentId and contentType pair.
                    return watchHistory;
                } finally {
                    historyStatement.close();
                }
            default:
                // Runs for every kind other than 0 to 3.
                c_2 deleteStatement = sqlDatabase.Y("DELETE FROM watch_history_table WHERE contentId = ? AND contentType = ?");
                try {
                    if (this.primaryId == null) {
                        deleteStatement.c(1);
                    } else {
                        deleteStatement.y(1, this.primaryId);
                    }
                    String deleteContentType = this.secondaryId;
                    if (deleteContentType == null) {
                        deleteStatement.c(2);
                    } else {
                        deleteStatement.y(2, deleteContentType);
                    }
                    // The number of deleted rows is not checked; Unit is returned whether or not
                    // anything was removed.
                    deleteStatement.S();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    deleteStatement.close();
                }
        }
    }
}
