/*
 * Declares the Java methods of the native "app" library: VPN server entries, URLs, credentials,
 * refresh intervals and builders for stream and query URLs. Every value comes from native code;
 * callers share one lazily created instance from getInstance.
 */
package com.britetro.mobaravip.utils;

public class NativeConfig {
    static {
        // Runs when the class is first used, so the library is loaded before any native method
        // here is called.
        System.loadLibrary("app");
    }

    public native int getVpnServerCount();
    public native String getVpnServerName(int index);
    public native String getVpnServerUsername(int index);
    public native String getVpnServerPassword(int index);
    public native String getVpnServerConfigUrl(int index);
    public native boolean isVpnEnabled();


    public native String getBackgroundUrl();
    public native String getEpgUrl();
    public native String getUsernameForDisplay();
    public native String getApplicationLockPassword();

    public native int getEpgUpdateTime();

    public native int getLiveStreamHistoryLimit();

    public native void setCredentials(String username, String password);

    public native String nativeBuildLiveStreamUrl(int streamId);

    public native String nativeBuildMovieStreamUrl(String streamId, String containerExtension);


    public native int getRefreshContentTime();

    public native int getHomeScreenUpdateTime();

    public native int getLiveCategoriesUpdateTime();

    public native int getLiveStreamsUpdateTime();

    public native int getMoviesCategoriesUpdateTime();

    public native int getMoviesStreamsUpdateTime();

    public native int getSeriesCategoriesUpdateTime();

    public native int getSeriesStreamsUpdateTime();

    // ===== Stream URL building =====

    public native String nativeBuildSeriesEpisodeUrl(String streamId, String containerExtension);

    public native String nativeBuildXtreamQuery(String action);

    public native String nativeBuildXtreamQueryWithCategory(String action, String categoryId);

    public native String nativeBuildXtreamQueryWithId(String action, String categoryId, String id);


    /**
     * Replaces credential placeholders in the given URL.
     */
    public native String resolveCredentialPlaceholders(String rawUrl);

    /** User agent string, provided by the native library. */
    public native String getUserAgent();


    public static NativeConfig instance;

    /**
     * Synchronized on the class, so concurrent first calls through this method share one instance.
     */
    public static synchronized NativeConfig getInstance() {
        if (instance == null) {
            instance = new NativeConfig();
        }
        return instance;
    }
}
