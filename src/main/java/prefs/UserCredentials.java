package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.britetro.mobaravip.utils.NativeConfig;

/**
 * The app's preferences: the account (credentials, expiry date, time zone), the device (MAC
 * address, device id), the lock password, the player choices, the VPN auto-connect box, the EPG
 * URL last loaded, and when each part of the catalogue was last loaded.
 */
public class UserCredentials {
    /**
     * 60 × 60 × 1000 = 3,600,000 ms in one hour.
     */
    private static final long HOUR = 60L * 60L * 1000L;

    public final SharedPreferences prefs;

    public UserCredentials(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app. Each name gives a separate file.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getUsername() {
        return prefs.getString("username", null);
    }

    public void setUsername(String username) {
        // apply updates the in-memory value at once and writes to disk in the background. The
        // setters below work the same way.
        prefs.edit().putString("username", username).apply();
    }

    public String getPassword() {
        return prefs.getString("password", null);
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).apply();
    }

    public String getExpiryDate() {
        return prefs.getString("expiry_date", null);
    }

    public void setExpiryDate(String expiryDate) {
        prefs.edit().putString("expiry_date", expiryDate).apply();
    }

    public String getTimeZone() {
        return prefs.getString("time_zone", null);
    }

    public void setTimeZone(String timeZone) {
        prefs.edit().putString("time_zone", timeZone).apply();
    }

    public String getMacAddress() {
        return prefs.getString("mac_address", null);
    }

    public void setMacAddress(String macAddress) {
        prefs.edit().putString("mac_address", macAddress).apply();
    }

    public String getDeviceId() {
        return prefs.getString("device_id", null);
    }

    public void setDeviceId(String deviceId) {
        prefs.edit().putString("device_id", deviceId).apply();
    }

    /** The password that unlocks locked categories and resets; the config's until the user changes it. */
    public String getLockPassword() {
        String saved = prefs.getString("lock_password", null);
        // Only a missing key falls back to the config. Any saved value, even an empty one, wins.
        return saved != null ? saved : NativeConfig.getInstance().getApplicationLockPassword();
    }

    public String getParentalPassword() {
        return getLockPassword();
    }

    public void setLockPassword(String password) {
        prefs.edit().putString("lock_password", password).apply();
    }

    public boolean isVpnAutoConnect() {
        return prefs.getBoolean("vpn_auto_connect", false);
    }

    public boolean isVpnEnabled() {
        return isVpnAutoConnect();
    }

    public void setVpnAutoConnect(boolean autoConnect) {
        prefs.edit().putBoolean("vpn_auto_connect", autoConnect).apply();
    }

    public int getLivePlayer() {
        // 0 when no player was ever chosen. The same holds for the other player getters.
        return prefs.getInt("live_player", 0);
    }

    public void setLivePlayer(int player) {
        prefs.edit().putInt("live_player", player).apply();
    }

    public int getVodPlayer() {
        return prefs.getInt("vod_player", 0);
    }

    public int getPlayerType() {
        return getVodPlayer();
    }

    public void setVodPlayer(int player) {
        prefs.edit().putInt("vod_player", player).apply();
    }

    public int getCatchupLivePlayer() {
        return prefs.getInt("catchup_live_player", 0);
    }

    public void setCatchupLivePlayer(int player) {
        prefs.edit().putInt("catchup_live_player", player).apply();
    }

    public int getVlcPlayer() {
        return prefs.getInt("vlc_player", 0);
    }

    public void setVlcPlayer(int player) {
        prefs.edit().putInt("vlc_player", player).apply();
    }

    public int getLastChannelIndex() {
        return prefs.getInt("last_channel_index", 0);
    }

    public String getSavedEpgUrl() {
        // Gives "" rather than null when no URL was saved.
        return prefs.getString("epg_url", "");
    }

    public void saveEpgUrl(String url) {
        prefs.edit().putString("epg_url", url).apply();
    }

    /**
     * Whether the named part of the catalogue (a table, for "all" or one category) must be loaded
     * from the server again: it never was, a refresh was asked for since, or it is older than the
     * config's update time for it, in hours (0: kept until a refresh is asked for).
     */
    public boolean isRefreshDue(String key, String table) {
        // For example, ("all", "movies") reads "updated_all_movies". A value of 0 means the part
        // was never loaded.
        long updated = prefs.getLong("updated_" + key + "_" + table, 0L);
        // The key "requested_all_forced_refresh" is what requestRefresh("all", "forced_refresh")
        // writes. One such request makes every part due until that part is loaded again.
        if (updated == 0L || updated <= prefs.getLong("requested_all_forced_refresh", 0L)) {
            return true;
        }
        // Table names not listed below use the config's general refresh time.
        long hours = updateHours(table);
        // With 6 hours, the part is due once more than 21,600,000 ms have passed. With 0 or a
        // negative value, age alone never makes it due.
        return hours > 0 && System.currentTimeMillis() - updated > hours * HOUR;
    }

    public boolean needsRefresh(String key, String table) {
        return isRefreshDue(key, table);
    }

    public boolean isUpdateNeeded(String key, String table) {
        return isRefreshDue(key, table);
    }

    public void markUpdated(String key, String table) {
        prefs.edit().putLong("updated_" + key + "_" + table, System.currentTimeMillis()).apply();
    }

    /** Asks for the named refresh; ("all", "forced_refresh") makes every part of the catalogue due. */
    public void requestRefresh(String key, String name) {
        // Writes both the request time and a flag. isFlagSet reads only the flag.
        prefs.edit().putLong("requested_" + key + "_" + name, System.currentTimeMillis()).putBoolean("flag_" + key + "_" + name, true).apply();
    }

    public boolean isFlagSet(String key, String name) {
        return prefs.getBoolean("flag_" + key + "_" + name, false);
    }

    /** Forgets when each part of the catalogue was loaded. */
    public void clearUpdateTimes() {
        SharedPreferences.Editor editor = prefs.edit();
        // Removals are made on the editor and take effect on apply. This means the map being
        // looped over is not changed during the loop.
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("updated_")) editor.remove(key);
        }
        editor.apply();
    }

    /** Forgets the account: credentials, expiry date and time zone. */
    public void clearAccount() {
        // The device id, MAC address, lock password, player choices and load times all stay.
        prefs.edit().remove("username").remove("password").remove("expiry_date").remove("time_zone").apply();
    }

    public void clearAll() {
        // Removes every key, so the lock password falls back to the config's value afterwards.
        prefs.edit().clear().apply();
    }

    private static long updateHours(String table) {
        NativeConfig config = NativeConfig.getInstance();
        switch (table) {
            case "live_categories":
                return config.getLiveCategoriesUpdateTime();
            case "live_streams":
                return config.getLiveStreamsUpdateTime();
            case "movie_categories":
                return config.getMoviesCategoriesUpdateTime();
            case "movies":
                return config.getMoviesStreamsUpdateTime();
            case "series_categories":
                return config.getSeriesCategoriesUpdateTime();
            case "series":
                return config.getSeriesStreamsUpdateTime();
            case "epg_data":
                return config.getEpgUpdateTime();
            default:
                return config.getRefreshContentTime();
        }
    }
}
