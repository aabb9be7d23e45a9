/*
 * Drives the app from the home screen to check two saved lists. Favourites is filled by tapping
 * the add button on a movie's and a series' info screens, and continue-watching by opening the
 * player from movie info screens. Each test signs in afresh through HomeTest.openHome. The tests
 * read the listing fragment's fields directly instead of the drawn rows, and they use
 * AppRun.waitFor because the lists fill in after the screen opens.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.data.model.FavModel;
import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.ui.continue_watching.ContinueWatchingActivity;
import com.britetro.mobaravip.ui.favourite.FavouriteActivity;
import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.movies.MoviesActivity;
import com.britetro.mobaravip.ui.series.SeriesActivity;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;

import favourites.MovieFragment;
import watching.ContinueWatchingBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FavouritesTest extends ServerTest {
    /**
     * Waits for the add button, taps it, then waits until the same screen offers removal instead,
     * so the toggle has taken effect before the caller moves on.
     */
    private static void favourite(Activity info) throws InterruptedException {
        assertTrue(AppRun.waitFor(() -> Screen.clickable(info, "Add to favourites") != null));
        Screen.clickable(info, "Add to favourites").performClick();
        assertTrue(AppRun.waitFor(() -> Screen.clickable(info, "Remove from favourites") != null));
    }

    @Test
    public void aFavouriteMovieAndSeriesAreListedAndRemovingOneTakesItOff() throws Exception {
        HomeActivity home = HomeTest.openHome();
        favourite(MoviesTest.open(home, "Laugh Track", MovieInfoActivity.class));
        // The series is reached through the Series screen opened from home, so its info screen is
        // a SeriesInfoActivity rather than a MovieInfoActivity.
        favourite(MoviesTest.open(MoviesTest.open(home, "Series", SeriesActivity.class), "Harbour Lights", SeriesInfoActivity.class));
        FavouriteActivity favourites = MoviesTest.open(home, "Favourites", FavouriteActivity.class);
        MovieFragment fragment = (MovieFragment) favourites.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Two items are expected: the movie 1101 and the series 2001, each added once.
        assertTrue(AppRun.waitFor(() -> fragment.homeAdapter.getItemCount() == 2));
        List<String> ids = new ArrayList<>();
        for (FavModel item : fragment.favourites) ids.add(item.getId());
        // Newest first.
        assertEquals(List.of("2001", "1101"), ids);
        RecyclerView list = favourites.findViewById(R.id.favourite_list);
        // Row 0 is the series, the newest favourite, so the click is expected to start
        // SeriesInfoActivity with id 2001.
        list.getChildAt(0).performClick();
        Intent info = AppRun.started(favourites, SeriesInfoActivity.class);
        assertEquals("2001", info.getStringExtra("id"));
        // Robolectric only records the started intent, so the test launches the series screen from
        // it to do the removal there.
        SeriesInfoActivity series = AppRun.launch(SeriesInfoActivity.class, info).get();
        assertTrue(AppRun.waitFor(() -> Screen.clickable(series, "Remove from favourites") != null));
        Screen.clickable(series, "Remove from favourites").performClick();
        // The favourites fragment is still open, and its count dropping to 1 shows the list
        // follows a removal made on another screen.
        assertTrue(AppRun.waitFor(() -> fragment.homeAdapter.getItemCount() == 1));
    }

    @Test
    public void watchedMoviesAreListedLastPlayedFirstAndOneOpensItsInfo() throws Exception {
        HomeActivity home = HomeTest.openHome();
        MovieInfoActivity first = MoviesTest.open(MoviesTest.open(home, "Movies", MoviesActivity.class), "Night Shift", MovieInfoActivity.class);
        // Each VodActivity is finished straight away; opening the player is all this test needs to
        // put a movie into the history.
        MoviesTest.open(first, "Play", VodActivity.class).finish();
        MovieInfoActivity second = MoviesTest.open(home, "Laugh Track", MovieInfoActivity.class);
        MoviesTest.open(second, "Play", VodActivity.class).finish();
        // Played again, the first moves back to the front.
        MoviesTest.open(first, "Play", VodActivity.class).finish();
        ContinueWatchingActivity watching = MoviesTest.open(home, "Continue watching", ContinueWatchingActivity.class);
        ContinueWatchingBaseFragment fragment = (ContinueWatchingBaseFragment) watching.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Three plays of two movies give two entries, so a movie played again is moved rather than
        // listed twice.
        assertTrue(AppRun.waitFor(() -> fragment.historyAdapter.getItemCount() == 2));
        assertEquals("Night Shift", ((WatchHistory) fragment.historyAdapter.items.get(0)).getTitle());
        assertEquals("Laugh Track", ((WatchHistory) fragment.historyAdapter.items.get(1)).getTitle());
        ((RecyclerView) watching.findViewById(R.id.history_list)).getChildAt(0).performClick();
        // Night Shift, at the front, carries id 1002, and tapping its row starts its info screen
        // with that id.
        assertEquals("1002", AppRun.started(watching, MovieInfoActivity.class).getStringExtra("id"));
    }
}
