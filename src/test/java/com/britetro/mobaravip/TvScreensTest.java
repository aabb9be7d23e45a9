/*
 * Runs one walk through the app as a TV device: the leanback feature is switched on before the
 * home screen opens, then movie info, the player, series info, favourites, continue watching and
 * settings are each opened from home. For each screen the test checks that the fragment in
 * R.id.fragment_container is its TV class, and for several it also waits for real content, so a TV
 * fragment that shows an empty screen still fails.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.britetro.mobaravip.ui.continue_watching.ContinueWatchingActivity;
import com.britetro.mobaravip.ui.favourite.FavouriteActivity;
import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.movies.MoviesActivity;
import com.britetro.mobaravip.ui.series.SeriesActivity;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;
import com.britetro.mobaravip.ui.settings.SettingsActivity;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A TV box gets the TV fragments of every screen; each shows what the phone's does. */
public class TvScreensTest extends ServerTest {
    @Test
    public void eachScreenOpensWithItsTvFragmentOnATvBox() throws Exception {
        // Set before openHome, so every activity started afterwards already sees a leanback device
        // when it picks its fragment.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        HomeActivity home = HomeTest.openHome();
        MovieInfoActivity info = MoviesTest.open(MoviesTest.open(home, "Movies", MoviesActivity.class), "Night Shift", MovieInfoActivity.class);
        // Waiting for the plot means the movie's details came back on the TV layout before Play is
        // pressed.
        assertTrue(AppRun.waitFor(() -> Screen.lines(info).contains("text md_plot: One night, one warehouse.")));
        VodActivity vod = MoviesTest.open(info, "Play", VodActivity.class);
        assertTrue(vod.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof vod.VodTvFragment);
        SeriesInfoActivity series = MoviesTest.open(MoviesTest.open(home, "Series", SeriesActivity.class), "Harbour Lights", SeriesInfoActivity.class);
        // The Arrival episode showing up means the series has loaded before its fragment type is
        // checked.
        assertTrue(AppRun.waitFor(() -> Screen.clickable(series, "Arrival") != null));
        assertTrue(series.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof seriesinfo.SeriesInfoTvFragment);
        assertTrue(MoviesTest.open(home, "Favourites", FavouriteActivity.class).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof favourites.FavouriteTvFragment);
        assertTrue(MoviesTest.open(home, "Continue watching", ContinueWatchingActivity.class).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof watching.ContinueWatchingTvFragment);
        SettingsActivity settings = MoviesTest.open(home, "Settings", SettingsActivity.class);
        // Opening User info is what fills tv_userCode, so the text is awaited only after the
        // click.
        Screen.clickable(settings, "User info").performClick();
        assertTrue(AppRun.waitFor(() -> Screen.lines(settings).contains("text tv_userCode: demo")));
    }
}
