/*
 * Checks the URLs NativeConfig builds from a configured base URL and stored credentials. It also
 * checks that NativeDecryption returns null both for a string and for the expected certificate
 * hash.
 */
package com.britetro.mobaravip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.britetro.mobaravip.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In Robolectric's class loader, where the app's other tests load the native library too. */
@RunWith(RobolectricTestRunner.class)
public class NativeConfigTest {
    @Test
    public void buildsTheXtreamUrlsFromTheConfigAndCredentials() throws Exception {
        AppRun.giveConfig("http://127.0.0.1:8080");
        NativeConfig config = NativeConfig.getInstance();
        config.setCredentials("demo", "demo123");
        // Every query URL starts with this prefix of base URL, player_api.php, username and
        // password; the action and any category_id follow as further parameters.
        String api = "http://127.0.0.1:8080/player_api.php?username=demo&password=demo123";
        assertEquals(api + "&action=get_live_streams", config.nativeBuildXtreamQuery("get_live_streams"));
        assertEquals(api + "&action=get_vod_streams&category_id=10", config.nativeBuildXtreamQueryWithCategory("get_vod_streams", "10"));
        // Stream URLs put the type, user and password in the path, then the id with .ts for live
        // or with the given extension.
        assertEquals("http://127.0.0.1:8080/live/demo/demo123/101.ts", config.nativeBuildLiveStreamUrl(101));
        assertEquals("http://127.0.0.1:8080/movie/demo/demo123/301.mkv", config.nativeBuildMovieStreamUrl("301", "mkv"));
        assertEquals("http://127.0.0.1:8080/series/demo/demo123/9001.mp4", config.nativeBuildSeriesEpisodeUrl("9001", "mp4"));
        assertEquals(20, config.getLiveStreamHistoryLimit());
    }

    @Test
    public void decodesNothing() {
        NativeDecryption decryption = new NativeDecryption();
        assertNull(decryption.decryptString("c2VjcmV0"));
        assertNull(decryption.getExpectedCertHash());
    }
}
