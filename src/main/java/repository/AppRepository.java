package repository;

import android.content.Context;

import app.db.schema.LocalRepository;

import com.britetro.mobaravip.data.model.EpisodeWatchHistory;
import com.britetro.mobaravip.data.model.ItemSettings;
import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.utils.NativeConfig;

import java.util.ArrayList;
import java.util.List;

import prefs.UserCredentials;

/**
 * What the view models reach the app's data through: the local database (under the names
 * {@code dao}, {@code database}, {@code dbHelper} and {@code dataSource}), the preferences (under
 * {@code preferences}, {@code prefsHelper}, {@code credentials} and {@code settings}), and the
 * server's URLs (the API helper, the native config).
 */
public class AppRepository {
    public final Context context;
    public final LocalRepository dao;
    public final LocalRepository database;
    public final LocalRepository dbHelper;
    public final LocalRepository dataSource;
    public final UserCredentials preferences;
    public final UserCredentials prefsHelper;
    public final UserCredentials credentials;
    public final UserCredentials settings;
    public final NativeConfig api;

    public AppRepository(Context context, LocalRepository localRepository, NativeConfig api, UserCredentials preferences) {
        this.context = context;
        this.api = api;
        // The four database names refer to one object, so a write through any of them is seen
        // through all of them.
        this.dao = localRepository;
        this.database = localRepository;
        this.dbHelper = localRepository;
        this.dataSource = localRepository;
        // Likewise, the four preference names refer to one UserCredentials.
        this.preferences = preferences;
        this.prefsHelper = preferences;
        this.credentials = preferences;
        this.settings = preferences;
    }

    /**
     * Returns the whole preferences object, not only the player choices.
     */
    public UserCredentials getPreferencePlayer() {
        return preferences;
    }

    // ===== The server's player_api URLs for an action =====

    public static String buildApiUrl(String action) {
        // Static, so it uses NativeConfig.getInstance rather than this repository's api field.
        return NativeConfig.getInstance().nativeBuildXtreamQuery(action);
    }

    public static String buildRequest(String action) {
        return buildApiUrl(action);
    }

    public static String fetchAction(String action) {
        return buildApiUrl(action);
    }

    public static String getQuery(String action) {
        return buildApiUrl(action);
    }

    /**
     * Unlike the static URL builders above, this goes through the api field passed to the
     * constructor.
     */
    public String buildMovieStreamUrl(String streamId, String containerExtension) {
        return api.nativeBuildMovieStreamUrl(streamId, containerExtension);
    }

    // ===== The catalogue =====

    public void saveLiveCategories(List categories) {
        dao.insertLiveStreams(categories);
    }

    public void saveLiveStreams(List streams) {
        dao.insertCategories(streams);
    }

    public void saveMovieCategories(List categories) {
        dao.insertMovies(categories);
    }

    public void saveMovies(List movies) {
        dao.insertChannels(movies);
    }

    public void saveSeriesCategories(List categories) {
        dao.insertSeries(categories);
    }

    public void saveSeries(List series) {
        dao.insertEpisodeHistories(series);
    }

    public void saveEpgPrograms(ArrayList programs) {
        dao.insertWatchHistories(programs);
    }

    /** Empties the cached catalogue; favourites, locks, order and history stay. */
    public void clearCache() {
        dao.clearAllTables();
    }

    // ===== Favourites, locks and custom order =====

    public void saveItemSettings(ItemSettings settings) {
        dao.saveSettings(settings);
    }

    public void saveItemValue(String itemId, String itemGroup, String value) {
        // The value is stored through saveCustomOrder, the same call the order methods below use.
        dao.saveCustomOrder(itemId, itemGroup, value);
    }

    public void saveItemOrder(String itemId, String itemGroup, String order) {
        dao.saveCustomOrder(itemId, itemGroup, order);
    }

    public void setItemOrder(String itemId, String itemGroup, String order) {
        dao.saveCustomOrder(itemId, itemGroup, order);
    }

    public void updateOrder(String itemId, String itemGroup, String order) {
        dao.saveCustomOrder(itemId, itemGroup, order);
    }

    public void updateItemOrder(String itemId, String itemGroup, String order) {
        dao.saveCustomOrder(itemId, itemGroup, order);
    }

    public void updateIndex(String itemId, String itemGroup, String order) {
        dao.saveCustomOrder(itemId, itemGroup, order);
    }

    // ===== Watch history =====

    public void saveWatchHistory(WatchHistory history) {
        dao.saveWatchHistory(history);
    }

    public void insertHistory(WatchHistory history) {
        dao.saveWatchHistory(history);
    }

    public void saveEpisodeWatchHistory(EpisodeWatchHistory history) {
        dao.saveEpisodeHistory(history);
    }

    /** Reset watching history: the movies' and series' history, the episode positions, the recent channels. */
    public void clearWatchHistory() {
        dao.deleteWatchHistory();
    }

    public void clearPlaybackPositions() {
        dao.deleteEpisodeHistory();
    }

    public void clearRecentChannels() {
        dao.deleteRecentChannels();
    }

    // ===== Reset app =====

    /** The signed-in account's name; null signs out (credentials, expiry date and time zone are forgotten). */
    public void setAccount(String account) {
        // Null clears only the account keys. A non-null name replaces the username but leaves the
        // saved password as it was.
        if (account == null) {
            preferences.clearAccount();
        } else {
            preferences.setUsername(account);
        }
    }

    /** The catalogue loaded for this account; null forgets when each part was loaded, so the next start fetches it again. */
    public void setSession(String session) {
        // A non-null session changes nothing.
        if (session == null) {
            preferences.clearUpdateTimes();
        }
    }

    /** Deletes all of the app's data: every preference, the catalogue and the history. */
    public void clearAll() {
        // Preferences are cleared first. After that the lock password reads back as the config's
        // default.
        preferences.clearAll();
        dao.clearAllTables();
        dao.deleteExpiredHistory();
    }

    // ===== Preferences =====

    public void markUpdated(String key, String table) {
        // markUpdated and setUpdated do the same thing. The part then stays fresh until its update
        // time passes or a forced refresh is asked for.
        preferences.markUpdated(key, table);
    }

    public void setUpdated(String key, String table) {
        preferences.markUpdated(key, table);
    }

    /**
     * Passing ("all", "forced_refresh") makes every part of the catalogue due at once.
     */
    public void requestRefresh(String key, String name) {
        preferences.requestRefresh(key, name);
    }

    /** Forgets when each part of the catalogue was loaded, so all of it loads again. */
    public void clearState() {
        preferences.clearUpdateTimes();
    }

    public void saveEpgUrl(String url) {
        preferences.saveEpgUrl(url);
    }

    public void setMacAddress(String macAddress) {
        preferences.setMacAddress(macAddress);
    }

    public void setDeviceId(String deviceId) {
        preferences.setDeviceId(deviceId);
    }

    public void setLockPassword(String password) {
        preferences.setLockPassword(password);
    }

    public void setVpnAutoConnect(boolean autoConnect) {
        preferences.setVpnAutoConnect(autoConnect);
    }

    public void setLivePlayer(int player) {
        preferences.setLivePlayer(player);
    }

    public void setVodPlayer(int player) {
        preferences.setVodPlayer(player);
    }

    public void setCatchupLivePlayer(int player) {
        preferences.setCatchupLivePlayer(player);
    }

    public void setVlcPlayer(int player) {
        preferences.setVlcPlayer(player);
    }
}
