/*
 * Checks playback through VodActivity and YouTubePlayerActivity. Screens are reached the way a
 * user would reach them, from home through the lists. The intent each click starts is captured and
 * then launched by hand, sometimes twice, so one intent can show both saving and resuming. Watch
 * positions are read back straight from the DAO of the repository that played them, taking the
 * first value each query emits. The trailer test drives the network and the page's script by
 * calling the registered callbacks and the JavaScript bridge directly.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.britetro.mobaravip.data.model.EpisodeWatchHistory;
import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.movies.MoviesActivity;
import com.britetro.mobaravip.ui.series.SeriesActivity;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;
import com.britetro.mobaravip.ui.youtube.YouTubePlayerActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import repository.AppRepository;

import vod.VodPlayerFragment;

public class VodTest extends ServerTest {
    /**
     * The player fragment is whatever sits in R.id.fragment_container; the cast fails if another
     * fragment is there.
     */
    private static VodPlayerFragment player(ActivityController<VodActivity> vod) {
        return (VodPlayerFragment) vod.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static WatchHistory history(SeriesInfoActivity info, String seriesId) {
        // Reaches the repository through the series fragment's view model, so the row is read from
        // the same store the screen wrote to.
        AppRepository repository = ((series.SeriesFragment) info.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).viewModel.repository;
        // firstElement().blockingGet() takes the query's current value once instead of staying
        // subscribed; the group key item_group_series_stream keeps series rows apart from movie
        // rows.
        return (WatchHistory) repository.dao.observeWatchHistoryByKeys(seriesId, "item_group_series_stream").firstElement().blockingGet();
    }

    private static WatchHistory history(AppRepository repository) {
        // 1002 is the id in Night Shift's stream URL, so this reads that movie's history row.
        return (WatchHistory) repository.dao.observeWatchHistoryByKeys("1002", "item_group_movie_stream").firstElement().blockingGet();
    }

    @Test
    public void aMoviePlaysFromItsSavedPositionAndLeavingSavesWhereItStopped() throws Exception {
        MovieInfoActivity info = MoviesTest.open(MoviesTest.open(HomeTest.openHome(), "Movies", MoviesActivity.class), "Night Shift", MovieInfoActivity.class);
        Screen.clickable(info, "Play").performClick();
        Intent intent = AppRun.started(info, VodActivity.class);
        ActivityController<VodActivity> first = AppRun.launch(VodActivity.class, intent);
        VodPlayerFragment fragment = player(first);
        // The URL is the base, then /movie, user demo, password demo123, and stream id 1002 with
        // its mkv extension.
        assertEquals(server.baseUrl() + "/movie/demo/demo123/1002.mkv", fragment.player.getCurrentMediaItem().localConfiguration.uri.toString());
        fragment.player.seekTo(8000);
        // Destroying the activity is the leave that writes the 8000 ms position set by the seek.
        first.pause().stop().destroy();
        AppRepository repository = fragment.viewModel.repository;
        WatchHistory saved = history(repository);
        assertEquals(8000, saved.getContentPosition());

        // The stand-in's stream has no duration, so the row says 0 %; a partly watched movie resumes.
        saved.setWatchPercent(40);
        // Writing the row back is what the second launch reads; only the percent changed, and the
        // position stays 8000.
        repository.saveWatchHistory(saved);

        // This is the same intent as the first launch, so any difference in start position comes
        // from the saved row.
        ActivityController<VodActivity> again = AppRun.launch(VodActivity.class, intent);
        assertEquals(8000, player(again).player.getCurrentPosition());
    }

    @Test
    public void anEpisodePlaysWithTheRestOfItsSeasonNextAndSavesItsOwnPosition() throws Exception {
        SeriesActivity series = MoviesTest.open(HomeTest.openHome(), "Series", SeriesActivity.class);
        SeriesInfoActivity info = MoviesTest.open(series, "Harbour Lights", SeriesInfoActivity.class);
        assertTrue(AppRun.waitFor(() -> Screen.clickable(info, "Arrival") != null));
        Screen.clickable(info, "Arrival").performClick();
        // The intent from the first click is kept for the launch further down; the second click's
        // intent is only drained.
        Intent first = AppRun.started(info, VodActivity.class);
        // Played again, the series' history row is read back and kept (not written over and over).
        Screen.clickable(info, "Arrival").performClick();
        AppRun.started(info, VodActivity.class);
        AppRun.repeat(10);
        long playedAgain = history(info, "2001").getLastWatchedTimestamp();
        AppRun.repeat(10);
        // Equal timestamps across the second batch of repeats show the row is left as it is once
        // the second play has read it back.
        assertEquals(playedAgain, history(info, "2001").getLastWatchedTimestamp());
        ActivityController<VodActivity> vod = AppRun.launch(VodActivity.class, first);
        VodPlayerFragment fragment = player(vod);
        assertEquals(server.baseUrl() + "/series/demo/demo123/20011.mp4", fragment.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // At the end of an item the player goes on with the next one of its list: the season's next episode.
        assertEquals(server.baseUrl() + "/series/demo/demo123/20012.mp4",
                fragment.player.getMediaItemAt(fragment.player.getNextMediaItemIndex()).localConfiguration.uri.toString());

        // Jumps to the next item, episode 2 of season 1, at 5000 ms. Pausing then saves under that
        // episode's own key 2001_S1_E2, built from series 2001, season 1 and episode 2.
        fragment.player.seekTo(fragment.player.getNextMediaItemIndex(), 5000);
        vod.pause();
        EpisodeWatchHistory saved = (EpisodeWatchHistory) fragment.viewModel.repository.dao.observeMovieProgress("2001_S1_E2").firstElement().blockingGet();
        assertEquals(5000, saved.getContentPosition());
        assertEquals("2001", saved.getSeriesId());
        assertEquals("1", saved.getSeasonId());
    }

    @Test
    public void theTrailerHandsItsIdToTheYouTubePlayerAndAnEmptyOneClosesWithAMessage() throws Exception {
        MovieInfoActivity info = MoviesTest.open(MoviesTest.open(HomeTest.openHome(), "Movies", MoviesActivity.class), "The Long Chase", MovieInfoActivity.class);
        assertTrue(AppRun.waitFor(() -> Screen.clickable(info, "Trailer") != null));
        Screen.clickable(info, "Trailer").performClick();
        Intent intent = AppRun.started(info, YouTubePlayerActivity.class);
        assertEquals("dQw4w9WgXcQ", intent.getStringExtra("trailer_link"));
        YouTubePlayerActivity trailer = AppRun.launch(YouTubePlayerActivity.class, intent).get();
        // The player starts once the system reports a network.
        ConnectivityManager connectivity = trailer.getSystemService(ConnectivityManager.class);
        // Every callback the activity registered gets onAvailable with the active network, as the
        // system would deliver it.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) callback.onAvailable(connectivity.getActiveNetwork());
        AppRun.idle();
        // The player's WebView sits somewhere in the activity's view tree, so the search starts
        // from the decor view and works down.
        WebView web = webView(trailer.getWindow().getDecorView());
        // The page's script tells the player that it is ready, as YouTube's would.
        ((YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        // The check accepts the id in either the last loaded URL or the last evaluated script.
        assertTrue(AppRun.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("dQw4w9WgXcQ")
                || String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("dQw4w9WgXcQ")));

        // This is a fresh launch with an empty id, not the earlier trailer, so finishing comes
        // from the empty value alone.
        YouTubePlayerActivity empty = AppRun.launch(YouTubePlayerActivity.class, new Intent().putExtra("trailer_link", "")).get();
        assertTrue(empty.isFinishing());
        assertEquals("Playback error", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search in child order; it returns the first WebView found, or null if the tree
     * holds none.
     */
    private static WebView webView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
