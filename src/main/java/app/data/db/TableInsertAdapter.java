/*
 * Turns entities of eleven kinds into rows of their own tables. entityType, fixed at construction,
 * picks both the INSERT OR REPLACE statement from createQuery and the branch of bind that writes
 * one entity's fields into that statement's placeholders. The two switches must stay in step,
 * since bind fills positions 1 to n in exactly the column order its query lists, one value per
 * placeholder. Nullable values are bound as SQL NULL, nullable Booleans become 1, 0 or NULL, and
 * plain booleans become 1 or 0. Any entityType without a case of its own falls to the watch
 * history table in both methods.
 */
package app.data.db;

import com.britetro.mobaravip.data.model.EpisodeWatchHistory;
import com.britetro.mobaravip.data.model.ItemSettings;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.LiveStreamHistory;
import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.data.model.MovieCategory;
import com.britetro.mobaravip.data.model.Series;
import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.data.model.epg.EpgProgram;

import app.data.db.EntityInsertAdapter;

import sqlite.BindingStatement;

/**
 * Adds no state beyond entityType, so one instance can bind any number of entities of its kind,
 * one after another.
 */
public final class TableInsertAdapter extends EntityInsertAdapter {

    // Selects which entity table this adapter writes to.
    public final int entityType;

    /**
     * The kinds map as follows: 0 EPG programs, 1 episode watch history, 2 item settings, 3 live
     * categories, 4 live streams, 5 live stream history, 6 movie categories, 7 movies, 8 series
     * categories and 9 series. Any other value, such as 10 or -1, means watch history.
     */
    public TableInsertAdapter(int entityType) {
        super();
        this.entityType = entityType;
    }

    /**
     * Positions are 1-based and must match createQuery for the same kind. The entity must be the
     * class its kind expects, or the cast at the top of the branch throws ClassCastException
     * before anything is bound.
     */
    @Override
    public void bind(BindingStatement preparedStatement, Object entity) {
        // default sits between case 1 and case 5, but Java matches case labels first, so default
        // handles only values with no label. Both of its last branches return, so it never runs on
        // into case 5.
        switch (this.entityType) {
            // Live category has six columns, all strings or boxed values, and each is sent as NULL
            // when absent.
            case 3:
                LiveCategory liveCategory = (LiveCategory) entity;
                String liveCategoryId = liveCategory.id;
                if (liveCategoryId == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, liveCategoryId);
                }
                String liveCategoryName = liveCategory.categoryName;
                if (liveCategoryName == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, liveCategoryName);
                }
                String liveViewOrder = liveCategory.viewOrder;
                if (liveViewOrder == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindString(3, liveViewOrder);
                }
                Boolean liveLocked = liveCategory.isLocked;
                // The Boolean has three states here: true binds 1, false binds 0, and null stays
                // NULL rather than becoming 0.
                Integer liveLockedValue = liveLocked == null ? null : Integer.valueOf(liveLocked.booleanValue() ? 1 : 0);
                if (liveLockedValue == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindLong(4, liveLockedValue.intValue());
                }
                // parent is a boxed Integer bound as a long, unlike the movie and series
                // categories, where parentId is text.
                Integer liveParent = liveCategory.parent;
                if (liveParent == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindLong(5, liveParent.intValue());
                }
                // Both branches return because this column ends the case; without the returns,
                // execution would fall into case 4 and fail when casting the LiveCategory to
                // LiveStream.
                String liveCategoryIcon = liveCategory.categoryIcon;
                if (liveCategoryIcon == null) {
                    preparedStatement.bindNull(6);
                    return;
                } else {
                    preparedStatement.bindString(6, liveCategoryIcon);
                    return;
                }
            // For a live stream, channelId, categoryId and viewOrder are boxed integers bound as
            // longs, with NULL when missing.
            case 4:
                LiveStream liveStream = (LiveStream) entity;
                Integer streamChannelId = liveStream.channelId;
                if (streamChannelId == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindLong(1, streamChannelId.intValue());
                }
                String streamDisplayName = liveStream.streamDisplayName;
                if (streamDisplayName == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, streamDisplayName);
                }
                Integer streamCategoryId = liveStream.categoryId;
                if (streamCategoryId == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindLong(3, streamCategoryId.intValue());
                }
                String streamIcon = liveStream.streamIcon;
                if (streamIcon == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, streamIcon);
                }
                Integer streamViewOrder = liveStream.viewOrder;
                if (streamViewOrder == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindLong(5, streamViewOrder.intValue());
                }
                // tvArchive and hasEPG are bound without a null check, so each must hold a number.
                preparedStatement.bindLong(6, liveStream.tvArchive);
                preparedStatement.bindLong(7, liveStream.hasEPG);
                String streamUrl = liveStream.streamUrl;
                if (streamUrl == null) {
                    preparedStatement.bindNull(8);
                } else {
                    preparedStatement.bindString(8, streamUrl);
                }
                String epgChannelId = liveStream.epgChannelId;
                if (epgChannelId == null) {
                    preparedStatement.bindNull(9);
                } else {
                    preparedStatement.bindString(9, epgChannelId);
                }
                // isFavorite is the last of the ten columns and likewise has no null check.
                preparedStatement.bindLong(10, liveStream.isFavorite);
                return;
            // Movie category has the same six-column shape as live categories, but its lock flag
            // comes through getLocked, and catOrder and parentId are text.
            case 6:
                MovieCategory movieCategory = (MovieCategory) entity;
                String movieCatId = movieCategory.catId;
                if (movieCatId == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, movieCatId);
                }
                String movieCatName = movieCategory.catName;
                if (movieCatName == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, movieCatName);
                }
                Boolean movieLocked = movieCategory.getLocked();
                // Uses the same three-state conversion as live categories: true 1, false 0, null
                // NULL.
                Integer movieLockedValue = movieLocked == null ? null : Integer.valueOf(movieLocked.booleanValue() ? 1 : 0);
                if (movieLockedValue == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindLong(3, movieLockedValue.intValue());
                }
                String movieCatOrder = movieCategory.catOrder;
                if (movieCatOrder == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, movieCatOrder);
                }
                String movieParentId = movieCategory.parentId;
                if (movieParentId == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, movieParentId);
                }
                String movieCategoryIcon = movieCategory.categoryIcon;
                if (movieCategoryIcon == null) {
                    preparedStatement.bindNull(6);
                    return;
                } else {
                    preparedStatement.bindString(6, movieCategoryIcon);
                    return;
                }
            // For a movie, eight nullable strings come first, followed by added and the two flags,
            // none of which has a NULL path.
            case 7:
                Movie movie = (Movie) entity;
                String movieId = movie.id;
                if (movieId == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, movieId);
                }
                String movieTitle = movie.title;
                if (movieTitle == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, movieTitle);
                }
                String movieCategoryId = movie.categoryId;
                if (movieCategoryId == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindString(3, movieCategoryId);
                }
                String movieIcon = movie.icon;
                if (movieIcon == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, movieIcon);
                }
                String movieViewOrder = movie.viewOrder;
                if (movieViewOrder == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, movieViewOrder);
                }
                String movieRating = movie.rating;
                if (movieRating == null) {
                    preparedStatement.bindNull(6);
                } else {
                    preparedStatement.bindString(6, movieRating);
                }
                String movieStreamUrl = movie.streamUrl;
                if (movieStreamUrl == null) {
                    preparedStatement.bindNull(7);
                } else {
                    preparedStatement.bindString(7, movieStreamUrl);
                }
                String movieContainerExtension = movie.containerExtension;
                if (movieContainerExtension == null) {
                    preparedStatement.bindNull(8);
                } else {
                    preparedStatement.bindString(8, movieContainerExtension);
                }
                // added is written as a long, and the flags from isFavorite and isWatched become 1
                // or 0 in the columns named favorite and watched.
                preparedStatement.bindLong(9, movie.added);
                preparedStatement.bindLong(10, movie.isFavorite() ? 1L : 0L);
                preparedStatement.bindLong(11, movie.isWatched() ? 1L : 0L);
                return;
            // Series category mirrors the movie category branch column for column, but writes to
            // its own table.
            case 8:
                SeriesCategory seriesCategory = (SeriesCategory) entity;
                String seriesCatId = seriesCategory.catId;
                if (seriesCatId == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, seriesCatId);
                }
                String seriesCatName = seriesCategory.catName;
                if (seriesCatName == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, seriesCatName);
                }
                Boolean seriesLocked = seriesCategory.getLocked();
                Integer seriesLockedValue = seriesLocked == null ? null : Integer.valueOf(seriesLocked.booleanValue() ? 1 : 0);
                if (seriesLockedValue == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindLong(3, seriesLockedValue.intValue());
                }
                String seriesCatOrder = seriesCategory.catOrder;
                if (seriesCatOrder == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, seriesCatOrder);
                }
                String seriesParentId = seriesCategory.parentId;
                if (seriesParentId == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, seriesParentId);
                }
                String seriesCategoryIcon = seriesCategory.categoryIcon;
                if (seriesCategoryIcon == null) {
                    preparedStatement.bindNull(6);
                    return;
                } else {
                    preparedStatement.bindString(6, seriesCategoryIcon);
                    return;
                }
            // A series has ten nullable text columns, then viewOrder, lastModified and the two
            // flags, for fourteen positions in all.
            case 9:
                Series series = (Series) entity;
                String seriesId = series.id;
                if (seriesId == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, seriesId);
                }
                String seriesTitle = series.title;
                if (seriesTitle == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, seriesTitle);
                }
                String seriesIcon = series.icon;
                if (seriesIcon == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindString(3, seriesIcon);
                }
                String seriesCategoryId = series.categoryId;
                if (seriesCategoryId == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, seriesCategoryId);
                }
                String seriesGenre = series.genre;
                if (seriesGenre == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, seriesGenre);
                }
                String seriesPlot = series.plot;
                if (seriesPlot == null) {
                    preparedStatement.bindNull(6);
                } else {
                    preparedStatement.bindString(6, seriesPlot);
                }
                String seriesCast = series.cast;
                if (seriesCast == null) {
                    preparedStatement.bindNull(7);
                } else {
                    preparedStatement.bindString(7, seriesCast);
                }
                String seriesRating = series.rating;
                if (seriesRating == null) {
                    preparedStatement.bindNull(8);
                } else {
                    preparedStatement.bindString(8, seriesRating);
                }
                String seriesDirector = series.director;
                if (seriesDirector == null) {
                    preparedStatement.bindNull(9);
                } else {
                    preparedStatement.bindString(9, seriesDirector);
                }
                String seriesReleaseDate = series.releaseDate;
                if (seriesReleaseDate == null) {
                    preparedStatement.bindNull(10);
                } else {
                    preparedStatement.bindString(10, seriesReleaseDate);
                }
                // viewOrder is bound directly at position 11 with no NULL path, while lastModified
                // after it is nullable text.
                preparedStatement.bindLong(11, series.viewOrder);
                String seriesLastModified = series.lastModified;
                if (seriesLastModified == null) {
                    preparedStatement.bindNull(12);
                } else {
                    preparedStatement.bindString(12, seriesLastModified);
                }
                // As with movies, favorite and watched are stored as 1 or 0.
                preparedStatement.bindLong(13, series.isFavorite() ? 1L : 0L);
                preparedStatement.bindLong(14, series.isWatched() ? 1L : 0L);
                return;
            // Episode watch history reads through getters and calls each nullable one twice: once
            // for the null test and once to bind.
            case 1:
                EpisodeWatchHistory episodeWatchHistory = (EpisodeWatchHistory) entity;
                if (episodeWatchHistory.getEpisodeId() == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, episodeWatchHistory.getEpisodeId());
                }
                if (episodeWatchHistory.getSeriesId() == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, episodeWatchHistory.getSeriesId());
                }
                if (episodeWatchHistory.getSeasonId() == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindString(3, episodeWatchHistory.getSeasonId());
                }
                // The progress values are bound as longs with no null check: watchPercent, then
                // contentPosition, then lastWatchedTimestamp.
                preparedStatement.bindLong(4, episodeWatchHistory.getWatchPercent());
                preparedStatement.bindLong(5, episodeWatchHistory.getContentPosition());
                preparedStatement.bindLong(6, episodeWatchHistory.getLastWatchedTimestamp());
                return;
            // Watch history is reached for every entityType without a case. The id at position 1
            // is always bound as a number, and createQuery wraps that placeholder in nullif so
            // that an id of 0 is stored as NULL.
            default:
                WatchHistory watchHistory = (WatchHistory) entity;
                preparedStatement.bindLong(1, watchHistory.getId());
                if (watchHistory.getContentId() == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, watchHistory.getContentId());
                }
                if (watchHistory.getTitle() == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindString(3, watchHistory.getTitle());
                }
                if (watchHistory.getCategoryId() == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, watchHistory.getCategoryId());
                }
                if (watchHistory.getBackdrop() == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, watchHistory.getBackdrop());
                }
                if (watchHistory.getIcon() == null) {
                    preparedStatement.bindNull(6);
                } else {
                    preparedStatement.bindString(6, watchHistory.getIcon());
                }
                if (watchHistory.getRating() == null) {
                    preparedStatement.bindNull(7);
                } else {
                    preparedStatement.bindString(7, watchHistory.getRating());
                }
                if (watchHistory.getGenre() == null) {
                    preparedStatement.bindNull(8);
                } else {
                    preparedStatement.bindString(8, watchHistory.getGenre());
                }
                if (watchHistory.getContentType() == null) {
                    preparedStatement.bindNull(9);
                } else {
                    preparedStatement.bindString(9, watchHistory.getContentType());
                }
                // Positions 10 to 12 take the same three progress numbers as episode history, but
                // they come after nine leading columns.
                preparedStatement.bindLong(10, watchHistory.getWatchPercent());
                preparedStatement.bindLong(11, watchHistory.getContentPosition());
                preparedStatement.bindLong(12, watchHistory.getLastWatchedTimestamp());
                if (watchHistory.getLastEpisodeId() == null) {
                    preparedStatement.bindNull(13);
                } else {
                    preparedStatement.bindString(13, watchHistory.getLastEpisodeId());
                }
                if (watchHistory.getSeasonId() == null) {
                    preparedStatement.bindNull(14);
                } else {
                    preparedStatement.bindString(14, watchHistory.getSeasonId());
                }
                // episodeNum is bound as text, and both branches return for the same fall-through
                // reason as in case 3.
                if (watchHistory.getEpisodeNum() == null) {
                    preparedStatement.bindNull(15);
                    return;
                } else {
                    preparedStatement.bindString(15, watchHistory.getEpisodeNum());
                    return;
                }
            // Live stream history repeats the live stream columns up to streamUrl, drops
            // epgChannelId and isFavorite, and ends with lastOpenedTimestamp.
            case 5:
                LiveStreamHistory liveStreamHistory = (LiveStreamHistory) entity;
                if (liveStreamHistory.getChannelId() == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindLong(1, liveStreamHistory.getChannelId().intValue());
                }
                if (liveStreamHistory.getStreamDisplayName() == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, liveStreamHistory.getStreamDisplayName());
                }
                if (liveStreamHistory.getCategoryId() == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindLong(3, liveStreamHistory.getCategoryId().intValue());
                }
                if (liveStreamHistory.getStreamIcon() == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, liveStreamHistory.getStreamIcon());
                }
                if (liveStreamHistory.getViewOrder() == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindLong(5, liveStreamHistory.getViewOrder().intValue());
                }
                preparedStatement.bindLong(6, liveStreamHistory.getTvArchive());
                preparedStatement.bindLong(7, liveStreamHistory.getHasEPG());
                if (liveStreamHistory.getStreamUrl() == null) {
                    preparedStatement.bindNull(8);
                } else {
                    preparedStatement.bindString(8, liveStreamHistory.getStreamUrl());
                }
                // The open time has no null check and is the ninth and last value.
                preparedStatement.bindLong(9, liveStreamHistory.getLastOpenedTimestamp());
                return;
            // Item settings bind the id at position 1, which goes through nullif as in watch
            // history, followed by four nullable strings.
            case 2:
                ItemSettings itemSettings = (ItemSettings) entity;
                preparedStatement.bindLong(1, itemSettings.getId());
                if (itemSettings.getItemId() == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, itemSettings.getItemId());
                }
                if (itemSettings.getItemGroup() == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindString(3, itemSettings.getItemGroup());
                }
                if (itemSettings.getItemType() == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, itemSettings.getItemType());
                }
                if (itemSettings.getItemValue() == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, itemSettings.getItemValue());
                }
                // timestamp is nullable, so NULL is bound when it is missing and its value is
                // bound as a long otherwise. Both branches return to stop execution falling into
                // case 0.
                if (itemSettings.getTimestamp() == null) {
                    preparedStatement.bindNull(6);
                    return;
                } else {
                    preparedStatement.bindLong(6, itemSettings.getTimestamp());
                    return;
                }
            // This is the EPG program kind, and the DataHolder database constructor creates an
            // adapter of it. The id is always bound, and nullif turns it into NULL when it is 0.
            case 0:
                EpgProgram epgProgram = (EpgProgram) entity;
                preparedStatement.bindLong(1, epgProgram.id);
                if (epgProgram.channelId == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, epgProgram.channelId);
                }
                if (epgProgram.title == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindString(3, epgProgram.title);
                }
                if (epgProgram.description == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, epgProgram.description);
                }
                // The start and stop times are bound as longs without null checks.
                preparedStatement.bindLong(5, epgProgram.startTimestamp);
                preparedStatement.bindLong(6, epgProgram.stopTimestamp);
                return;
        }
    }

    /**
     * Returns the statement for the kind. Every statement uses INSERT OR REPLACE, so a row that
     * collides with an existing key or unique value replaces that row instead of failing.
     */
    @Override
    public String createQuery() {
        switch (this.entityType) {
            case 3:
                // Six placeholders, one for each of the six values bound in case 3.
                return "INSERT OR REPLACE INTO `liveCat_table` (`id`,`categoryName`,`viewOrder`,`isLocked`,`parent`,`categoryIcon`) VALUES (?,?,?,?,?,?)";
            case 4:
                // Ten columns, matching the ten positions bound for a LiveStream.
                return "INSERT OR REPLACE INTO `live_table` (`channelId`,`streamDisplayName`,`categoryId`,`streamIcon`,`viewOrder`,`tvArchive`,`hasEPG`,`streamUrl`,`epgChannelId`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `movie_Cat_table` (`catId`,`catName`,`isLocked`,`catOrder`,`parentId`,`categoryIcon`) VALUES (?,?,?,?,?,?)";
            case 7:
                // Eleven columns; the last two are named favorite and watched, not isFavorite and
                // isWatched.
                return "INSERT OR REPLACE INTO `movie_table` (`id`,`title`,`categoryId`,`icon`,`viewOrder`,`rating`,`streamUrl`,`containerExtension`,`added`,`favorite`,`watched`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `seriesCat_table` (`catId`,`catName`,`isLocked`,`catOrder`,`parentId`,`categoryIcon`) VALUES (?,?,?,?,?,?)";
            case 9:
                // Fourteen columns, the most of any table after watch history's fifteen.
                return "INSERT OR REPLACE INTO `series_table` (`id`,`title`,`icon`,`categoryId`,`genre`,`plot`,`cast`,`rating`,`director`,`releaseDate`,`viewOrder`,`lastModified`,`favorite`,`watched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `episode_watch_history_table` (`episodeId`,`seriesId`,`seasonId`,`watchPercent`,`contentPosition`,`lastWatchedTimestamp`) VALUES (?,?,?,?,?,?)";
            default:
                // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise. So
                // an entity with id 0 is inserted with NULL, while one with id 42 is inserted with
                // 42 and, under OR REPLACE, displaces any row it conflicts with. The other
                // fourteen placeholders are plain.
                return "INSERT OR REPLACE INTO `watch_history_table` (`id`,`contentId`,`title`,`categoryId`,`backdrop`,`icon`,`rating`,`genre`,`contentType`,`watchPercent`,`contentPosition`,`lastWatchedTimestamp`,`lastEpisodeId`,`seasonId`,`episodeNum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                // Nine columns matching case 5, ending with lastOpenedTimestamp.
                return "INSERT OR REPLACE INTO `live_stream_history_table` (`channelId`,`streamDisplayName`,`categoryId`,`streamIcon`,`viewOrder`,`tvArchive`,`hasEPG`,`streamUrl`,`lastOpenedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 2:
                // Applies the same nullif rule on id as watch history, over six columns.
                return "INSERT OR REPLACE INTO `item_settings_table` (`id`,`itemId`,`itemGroup`,`itemType`,`itemValue`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 0:
                // Applies the same nullif rule on id, over the six EPG program columns.
                return "INSERT OR REPLACE INTO `epg_program_table` (`id`,`channelId`,`title`,`description`,`startTimestamp`,`stopTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }
}
