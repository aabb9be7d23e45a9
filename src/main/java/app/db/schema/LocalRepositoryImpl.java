/*
 * Implements LocalRepository on top of one AppDatabase passed in at construction. Most methods
 * pick a DAO from that database, take that DAO's database field and pair it with a small task
 * object built from the method's arguments and an integer code that differs from method to method.
 * Direct calls go through ConfigFetcher.execute, and their results are cast to Boolean, Long or
 * List. Flowable reads come from a_2.E and Completable deletes from a_2.B. Some methods turn a
 * Flowable into a Single by mapping it through an ExecutorProvider and keeping its first value,
 * and a few block the caller with blockingFirst or blockingAwait.
 */
package app.db.schema;

import io.reactivex.rxjava3.core.Completable;
import androidx.media3.common.t_2;

import io.reactivex.rxjava3.core.Single;

import com.britetro.mobaravip.data.local.db.AppDatabase;
import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;
import com.britetro.mobaravip.data.model.EpisodeWatchHistory;
import com.britetro.mobaravip.data.model.ItemSettings;
import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.WatchHistory;


import app.db.dao.DatabaseQueryTask;

import app.compat.ExecutorProvider;


import io.reactivex.rxjava3.core.Flowable;

import query.ConfigFetcher;


import java.util.ArrayList;
import java.util.List;

import dao.WatchHistoryDao;
import app.data.db.DatabaseHolder;
import dao.MovieDao;
import dao.SeriesCategoryDao;
import dao.LiveCategoryDao;
import app.data.db.ItemSettingsQuery;
import app.data.db.ItemSettingsUpdate;
import dao.LiveDao;
import dao.HistoryDao;
import dao.MovieCategoryDao;
import app.data.db.SpanTracker;
import dao.SeriesDao;
import app.data.db.StreamQuery;
import app.data.db.WatchHistoryQuery;
import dao.WriteTask;

public final class LocalRepositoryImpl implements LocalRepository {

    /**
     * The only state the repository keeps; every method fetches its DAO from it again on each call
     * rather than caching it.
     */
    public final AppDatabase database;

    public LocalRepositoryImpl(AppDatabase database){

        this.database=database;

    }

    @Override
    public Boolean isFavourite(String id,String type,String key){

        // isMovieFavourite and isSeriesFavourite also end here, with a fixed group string as type
        // and "item_type_favourite" as key; all three values go into ItemSettingsQuery code 0.
        return (Boolean) ConfigFetcher.execute(this.database.itemSettingsDao().database,true,true,new ItemSettingsQuery(id,type,key,0));

    }

    @Override
    public Flowable observeSettings() {

        return android.support.v4.media.session.a_2.E(this.database.itemSettingsDao().database,new DatabaseQueryTask(8));

    }

    @Override
    public void saveSettings(ItemSettings item) {

        DatabaseHolder dao = this.database.itemSettingsDao();

        // Differs from updateSettings only in the ItemSettingsUpdate code, 0 here and 1 there;
        // saveCustomOrder uses code 0 as well.
        ConfigFetcher.execute(dao.database,false,true,new ItemSettingsUpdate(dao,item,0));

    }

    @Override
    public Boolean hasWatchHistory(String id) {

        // The lookup runs on the episode watch history DAO's database, with the id in StreamQuery
        // code 1.
        return (Boolean)ConfigFetcher.execute(this.database.episodeWatchHistoryDao().database,true,true,new StreamQuery(id,1));

    }

    @Override
    public void saveWatchHistory(WatchHistory item) {

        WatchHistoryDao dao = this.database.watchHistoryDao();

        // The WriteTask receives the DAO itself as well as the item, with code 9;
        // saveEpisodeHistory builds the same kind of task with code 1 on the episode DAO.
        ConfigFetcher.execute(dao.database,false,true,new WriteTask(dao,9,item));

    }

    @Override
    public Boolean existsByKeys(String id, String type) {

        // Unlike isFavourite and hasWatchHistory, this passes false as the second flag to
        // ConfigFetcher.execute, as getAllLiveStreams and getEpisodeProgressId also do.
        return (Boolean) ConfigFetcher.execute(this.database.watchHistoryDao().database,true,false,new WatchHistoryQuery(id,type,2));

    }

    @Override
    public Flowable observeWatchHistoryByKeys(String id, String type) {

        // The row is read once: its readers write it back, which would run the query again.
        return android.support.v4.media.session.a_2.E(this.database.watchHistoryDao().database,new WatchHistoryQuery(id,type,3)).take(1);

    }

    @Override
    public void deleteExpiredHistory() {

        AppDatabase db = this.database;

        WatchHistoryDao dao1 = db.watchHistoryDao();


        // each delete is run and waited for before the next one starts
        final Completable completable1 = android.support.v4.media.session.a_2.B(dao1.database,new DatabaseQueryTask(29));
        // blockingAwait rethrows a failure, so if this delete fails, the episode and
        // recent-channel deletes below never start.
        completable1.blockingAwait();


        SpanTracker dao2 = db.episodeWatchHistoryDao();


        final Completable completable2 = android.support.v4.media.session.a_2.B(dao2.database,new DatabaseQueryTask(7));
        completable2.blockingAwait();



        // The third delete goes through the live stream history DAO's database, unlike the first two, so all three
        // tables are cleared one after another.
        final Completable completable3 = android.support.v4.media.session.a_2.B(db.liveStreamHistoryDao().database,new DatabaseQueryTask(16));
        completable3.blockingAwait();

    }

    @Override
    public void deleteWatchHistory() {
        // Uses the same task code, 29, as the first step of deleteExpiredHistory, but hands the
        // whole AppDatabase to ConfigFetcher.execute instead of a DAO's database and no
        // Completable is involved.
        ConfigFetcher.execute(this.database, false, true, new DatabaseQueryTask(29));
    }

    @Override
    public void deleteEpisodeHistory() {
        // Counterpart of the second step of deleteExpiredHistory (code 7), run the same way as
        // deleteWatchHistory.
        ConfigFetcher.execute(this.database, false, true, new DatabaseQueryTask(7));
    }

    @Override
    public void deleteRecentChannels() {
        // Counterpart of the third step of deleteExpiredHistory (code 16), run the same way as
        // deleteWatchHistory.
        ConfigFetcher.execute(this.database, false, true, new DatabaseQueryTask(16));
    }

    @Override
    public Flowable observeWatchProgress(String id, String type) {

        // Both keys go into WatchHistoryQuery code 0, but the query runs on the episode watch
        // history DAO's database, not the watch history database that existsByKeys uses.
        return android.support.v4.media.session.a_2.E(this.database.episodeWatchHistoryDao().database,new WatchHistoryQuery(id,type,0));

    }

    @Override
    public void saveEpisodeHistory(EpisodeWatchHistory item) {

        SpanTracker dao = this.database.episodeWatchHistoryDao();

        ConfigFetcher.execute(dao.database,false,true,new WriteTask(dao,1,item));

    }

    /**
     * StreamQuery code 2 on the episode watch history DAO's database; with take(1), a subscriber
     * gets one value and then completion.
     */
    @Override
    public Flowable observeMovieProgress(String id) {
        // Read once, as above.
        return android.support.v4.media.session.a_2.E(this.database.episodeWatchHistoryDao().database,new StreamQuery(id,2)).take(1);
    }

    /**
     * observeEpisodeProgress and observeLiveProgress both query the series DAO's database and
     * differ only in StreamQuery code, 9 versus 8; neither one is limited with take(1).
     */
    @Override
    public Flowable observeEpisodeProgress(String id) {
        return android.support.v4.media.session.a_2.E(this.database.seriesDao().database,new StreamQuery(id,9));
    }

    @Override
    public List getAllLiveStreams() {

        // The result is cast to a raw List, so its elements are not type-checked here.
        return (List) ConfigFetcher.execute(this.database.epgDao().database,true,false,new DatabaseQueryTask(5));

    }

    @Override
    public Flowable observeLiveProgress(String id) {
        return android.support.v4.media.session.a_2.E(this.database.seriesDao().database,new StreamQuery(id,8));
    }

    @Override
    public void saveCustomOrder(String itemId, String itemType, String key) {

        // The fixed "item_type_custom_order" goes in the third ItemSettings slot and the caller's
        // key in the fourth; the item is then written through ItemSettingsUpdate code 0, as
        // saveSettings does.
        ItemSettings item = new ItemSettings(itemId,itemType,"item_type_custom_order",key);

        DatabaseHolder dao = this.database.itemSettingsDao();

        ConfigFetcher.execute(dao.database,false,true,new ItemSettingsUpdate(dao,item,0));

    }

    @Override
    public Flowable observeSettingValue(String itemId, String itemType, String key) {
        return android.support.v4.media.session.a_2.E(this.database.itemSettingsDao().database,new ItemSettingsQuery(itemId,itemType,key,2));
    }

    /**
     * Takes the same three keys as isFavourite and observeSettingValue; only the ItemSettingsQuery
     * code differs, 1 here against 0 and 2 there.
     */
    @Override
    public Boolean existsSettingValue(String itemId, String itemType, String key) {
        return (Boolean) ConfigFetcher.execute(this.database.itemSettingsDao().database,true,true,new ItemSettingsQuery(itemId,itemType,key,1));
    }

    @Override
    public void updateSettings(ItemSettings item) {

        DatabaseHolder dao = this.database.itemSettingsDao();

        ConfigFetcher.execute(dao.database,false,true,new ItemSettingsUpdate(dao,item,1));

    }

    @Override
    public Completable playbackSourceOf(LiveStream item) {

        androidx.media3.exoplayer.analytics.b_2 playback = new androidx.media3.exoplayer.analytics.b_2(this,14,item);

        // fromAction does not run the action when this method returns; it runs on each
        // subscription, and any exception it throws becomes the Completable's error.
        return Completable.fromAction(playback);

    }

    /**
     * Categories are written through the live DAO with WriteTask code 3; the inserts below follow
     * the same guard-then-write pattern, each on its own DAO and code.
     */
    @Override
    public void insertCategories(List categoryList) {

        // An empty list returns without touching the database, while a null list throws
        // NullPointerException from isEmpty().
        if(!categoryList.isEmpty()){

            LiveDao dao = this.database.liveDao();

            ConfigFetcher.execute(dao.database,false,true,new WriteTask(dao,3,categoryList));

        }

    }

    @Override
    public void insertChannels(List channelList) {

        if(!channelList.isEmpty()){

            MovieDao dao = this.database.movieDao();

            ConfigFetcher.execute(dao.database,false,true,new WriteTask(dao,6,channelList));

        }

    }

    @Override
    public void insertLiveStreams(List itemList) {

        if(!itemList.isEmpty()){

            LiveCategoryDao dao = this.database.liveCategoryDao();

            ConfigFetcher.execute(dao.database,false,true,new WriteTask(dao,2,itemList));

        }

    }

    @Override
    public void insertMovies(List itemList) {

        if(!itemList.isEmpty()){

            MovieCategoryDao dao = this.database.movieCategoryDao();

            ConfigFetcher.execute(dao.database,false,true,new WriteTask(dao,5,itemList));

        }

    }

    @Override
    public void insertSeries(List itemList) {

        if(!itemList.isEmpty()){

            SeriesCategoryDao dao= this.database.seriesCategoryDao();

            ConfigFetcher.execute(dao.database,false,true,new WriteTask(dao,7,itemList));

        }

    }

    @Override
    public void insertEpisodeHistories(List itemList) {

        if(!itemList.isEmpty()){

            SeriesDao dao = this.database.seriesDao();

            ConfigFetcher.execute(dao.database,false,true,new WriteTask(dao,8,itemList));

        }

    }

    @Override
    public void insertWatchHistories(ArrayList itemList) {

        t_2 task = new t_2(this,23,itemList);

        // There is no empty-list check here; the whole list goes to a task that runInTransaction
        // runs inside one database transaction, so the call blocks until that transaction ends.
        this.database.runInTransaction(task);

    }

    @Override
    public Flowable observeLiveChannels() {

        return android.support.v4.media.session.a_2.E(this.database.movieDao().database,new DatabaseQueryTask(20));

    }

    @Override
    public Flowable observeRecentWatch() {
        return android.support.v4.media.session.a_2.E(this.database.movieDao().database,new DatabaseQueryTask(22));
    }

    @Override
    public Flowable observeRecentLive() {
        return android.support.v4.media.session.a_2.E(this.database.liveDao().database,new DatabaseQueryTask(12));
    }

    @Override
    public Single observeRecentSeries() {

        // firstOrError makes a Single of only the first mapped value; if the Flowable completes
        // without emitting, the Single fails with NoSuchElementException.
        Flowable flow = android.support.v4.media.session.a_2.E(this.database.movieCategoryDao().database, new DatabaseQueryTask(18));

        ExecutorProvider mapper = new ExecutorProvider(26);

        // The raw query stream is passed through an ExecutorProvider mapper before callers see it, so
        // subscribers receive mapped items rather than rows.
        return flow.map(mapper).firstOrError();

    }

    @Override
    public Flowable observeRecentMovies() {
        return android.support.v4.media.session.a_2.E(this.database.movieCategoryDao().database,new DatabaseQueryTask(17));
    }

    @Override
    public Flowable observeByKey(String type) {
        return android.support.v4.media.session.a_2.E(this.database.liveDao().database,new StreamQuery(type,4));
    }

    @Override
    public Flowable observePlaylistFavourites(String playlistId) {

        return android.support.v4.media.session.a_2.E(this.database.liveDao().database,new StreamQuery(playlistId,3));

    }

    @Override
    public Flowable observeChannelsById(String id) {

        return android.support.v4.media.session.a_2.E(this.database.movieDao().database,new StreamQuery(id, 6));

    }

    /**
     * Has the same first-value Single shape as observeRecentSeries, here over StreamQuery code 7
     * on the movie DAO's database with mapper code 23.
     */
    @Override
    public Single observeSeasonsOf(String episode) {

        Flowable flow = android.support.v4.media.session.a_2.E(this.database.movieDao().database,new StreamQuery(episode, 7));

        ExecutorProvider mapper = new ExecutorProvider(23);

        return flow.map(mapper).firstOrError();

    }

    @Override
    public Single observeSeriesOf(String episodeId) {

        Flowable flow = android.support.v4.media.session.a_2.E(this.database.seriesDao().database, new StreamQuery(episodeId, 10));

        ExecutorProvider mapper = new ExecutorProvider(24);

        return flow.map(mapper).firstOrError();

    }

    /**
     * The int goes straight into a HistoryDao task with code 1 on the watch history DAO's
     * database; observeByCategoryId uses code 0 on the live stream history DAO's database.
     */
    @Override
    public Flowable observeCategoryFavourites(int categoryId) {

        return android.support.v4.media.session.a_2.E(this.database.watchHistoryDao().database, new HistoryDao(categoryId,1));

    }

    @Override
    public Flowable observeByCategoryId(int type) {

        return android.support.v4.media.session.a_2.E(this.database.liveStreamHistoryDao().database,new HistoryDao(type,0));

    }

    @Override
    public Boolean isMovieFavourite(String streamId) {

        return this.isFavourite(streamId,"item_group_movie_stream","item_type_favourite");

    }

    @Override
    public void clearAllTables() {

        androidx.core.app.a_2 task = new androidx.core.app.a_2(19,this);

        // runInTransaction runs the task, which holds this repository, inside one transaction and
        // returns only when it has finished.
        this.database.runInTransaction(task);

    }

    @Override
    public Single observeFavouriteMovies() {

        Flowable flow = android.support.v4.media.session.a_2.E(this.database.liveCategoryDao().database,new DatabaseQueryTask(10));

        ExecutorProvider mapper = new ExecutorProvider(25);

        return flow.map(mapper).firstOrError();

    }

    @Override
    public Boolean isSeriesFavourite(String streamId) {

        return this.isFavourite(streamId,"item_group_series_stream","item_type_favourite");

    }

    @Override
    public Boolean isListEmpty() {

        // If this Flowable completes without a value, blockingFirst throws NoSuchElementException,
        // and the cast fails unless the query emits an Integer.
        Flowable response = android.support.v4.media.session.a_2.E(this.database.liveStreamHistoryDao().database,new DatabaseQueryTask(15));


        // blocks until the count query has emitted
        int value = ((Integer) response.blockingFirst()).intValue();

        // Only an exact count of zero gives true; for example, a count of 3 gives false.
        return value==0;
    }

    @Override
    public Long getEpisodeProgressId(String episodeId,String key) {

        // key must not be null, since equals is called on it. For example,
        // "item_group_movie_stream" takes the else branch and is matched together with the id in
        // the watch history DAO.
        if(key.equals("item_group_series_episode")){

            Long result = (Long) ConfigFetcher.execute(this.database.episodeWatchHistoryDao().database,true,false,new StreamQuery(episodeId,0));

            // A null result becomes 0L, and the other branch does the same, so this method never
            // returns null.
            return result!=null ? result : 0L;

        }else{

            Long response = (Long) ConfigFetcher.execute(this.database.watchHistoryDao().database,true,false,new WatchHistoryQuery(episodeId,key,1));

            return response!=null ? response : 0L;

        }

    }

    /**
     * Each count stream below pairs one DAO's database with one DatabaseQueryTask code and returns
     * the Flowable unchanged, with no take(1) or mapping.
     */
    @Override
    public Flowable observeSettingsCount() {

        return android.support.v4.media.session.a_2.E(this.database.seriesCategoryDao().database,new DatabaseQueryTask(23));

    }

    @Override
    public Flowable observeMovieCount() {

        return android.support.v4.media.session.a_2.E(this.database.liveCategoryDao().database,new DatabaseQueryTask(9));

    }

    @Override
    public Flowable observeSeriesCount() {
        return android.support.v4.media.session.a_2.E(this.database.seriesDao().database,new DatabaseQueryTask(28));
    }

    @Override
    public Flowable observeEpisodeCount() {
        return android.support.v4.media.session.a_2.E(this.database.seriesDao().database,new DatabaseQueryTask(26));
    }

    @Override
    public Single observeSeriesFavourites() {

        Flowable flow = android.support.v4.media.session.a_2.E(this.database.liveDao().database,new DatabaseQueryTask(14));

        ExecutorProvider mapper = new ExecutorProvider(28);

        return flow.map(mapper).firstOrError();

    }

    @Override
    public Single observeAllWatchHistory() {

        Flowable flow = android.support.v4.media.session.a_2.E(this.database.seriesCategoryDao().database, new DatabaseQueryTask(24));

        ExecutorProvider task2 = new ExecutorProvider(27);

        return flow.map(task2).firstOrError();

    }

    @Override
    public Flowable observeVodCount(String playlistId) {

        return android.support.v4.media.session.a_2.E(this.database.movieDao().database, new StreamQuery(playlistId, 5));

    }

    @Override
    public Completable deleteSettingByKeys(String itemId, String itemType) {

        AppDatabase db = this.database;

        WatchHistoryDao dao = db.watchHistoryDao();

        WatchHistoryQuery task = new WatchHistoryQuery(itemId,itemType,4);

        // The Completable is handed back as is and not awaited here, unlike the deletes in
        // deleteExpiredHistory; the keys go into WatchHistoryQuery code 4 on the watch history
        // DAO's database.
        return android.support.v4.media.session.a_2.B(dao.database,task);
    }
}
