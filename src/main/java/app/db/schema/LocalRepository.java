/*
 * Declares the local storage contract of the data layer. Reads come back as plain Boolean, Long or
 * List values, as Flowable streams, or as one-shot Single results, and writes as void calls or
 * Completables. LocalRepositoryImpl implements it by sending each call through its single
 * AppDatabase. Many results and parameters are raw Flowable, Single, List or ArrayList types, so
 * the compiler checks no element types.
 */
package app.db.schema;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.britetro.mobaravip.data.model.EpisodeWatchHistory;
import com.britetro.mobaravip.data.model.ItemSettings;
import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.WatchHistory;

import java.util.ArrayList;
import java.util.List;

public interface LocalRepository {

    /**
     * The implementation blocks until a count query emits, then compares that count with zero.
     */
    Boolean isListEmpty();

    Boolean hasWatchHistory(String id);

    Boolean isMovieFavourite(String streamId);

    Boolean isSeriesFavourite(String streamId);

    Boolean isFavourite(String id,String type,String key);

    Boolean existsByKeys(String id,String type);

    Boolean existsSettingValue(String itemId,String itemType,String key);

    /**
     * The implementation runs the clearing as one database transaction.
     */
    void clearAllTables();

    /**
     * Blocks while three deletes run one after another; if one fails, the deletes after it do not
     * run.
     */
    void deleteExpiredHistory();

    /** The three parts of deleteExpiredHistory, one at a time: watch history, episode positions, recent channels. */
    void deleteWatchHistory();

    void deleteEpisodeHistory();

    void deleteRecentChannels();

    /**
     * Never returns null, because a missing value is reported as 0. The keyword
     * "item_group_series_episode" selects the episode history, and any other keyword is used as a
     * key into the watch history together with the id.
     */
    Long getEpisodeProgressId(String episodeId,String keyword);

    Single observeSeasonsOf(String type);

    Single observeSeriesOf(String type);

    /**
     * The returned Completable does its work only when it is subscribed, and again on each later
     * subscription.
     */
    Completable playbackSourceOf(LiveStream stream);

    Flowable observeLiveChannels();

    Flowable observeRecentWatch();

    Flowable observeChannelsById(String id);

    Flowable observeVodCount(String playlistId);

    Flowable observeSettings();

    Single observeAllWatchHistory();

    Flowable observeSeriesCount();

    Flowable observeMovieCount();

    Flowable observeSettingsCount();

    Flowable observeEpisodeCount();

    Flowable observeRecentLive();

    Single observeRecentSeries();

    Single observeSeriesFavourites();

    Flowable observeRecentMovies();

    Flowable observeByCategoryId(int type);

    Flowable observeMovieProgress(String streamId);

    Flowable observeEpisodeProgress(String episodeId);

    Flowable observeLiveProgress(String streamId);

    Flowable observeWatchProgress(String progressId,String type);

    Flowable observeWatchHistoryByKeys(String id,String type);

    Flowable observeSettingValue(String itemId,String itemType,String key);

    Single observeFavouriteMovies();

    Flowable observeByKey(String type);

    Flowable observePlaylistFavourites(String playlistId);

    Flowable observeCategoryFavourites(int categoryId);

    List getAllLiveStreams();

    Completable deleteSettingByKeys(String itemId,String itemType);

    void saveSettings(ItemSettings item);

    void saveWatchHistory(WatchHistory item);

    void saveEpisodeHistory(EpisodeWatchHistory item);

    void saveCustomOrder(String itemId,String itemType,String key);

    void updateSettings(ItemSettings item);

    /**
     * These list inserts do nothing for an empty list, except insertWatchHistories, which takes an
     * ArrayList and runs its transaction whatever the list holds.
     */
    void insertChannels(List channelList);

    void insertLiveStreams(List itemList);

    void insertEpisodeHistories(List itemList);

    void insertSeries(List itemList);

    void insertMovies(List itemList);

    void insertCategories(List categoryList);

    void insertWatchHistories(ArrayList itemList);

}
