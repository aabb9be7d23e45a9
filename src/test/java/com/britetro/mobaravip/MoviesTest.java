/*
 * Tests the movie screens reached from home: the category list in each sort order, search, the
 * info page and playback, and a category kept behind the lock password. The open helper is also
 * used by SeriesTest and SettingsTest. It waits until a clickable view with the given text shows,
 * clicks it, and takes the intent that AppRun.started records for the expected screen. It then
 * launches that screen from the intent itself, because in Robolectric a startActivity call does
 * not create the next activity. Lists are read through the fragment's adapter items, which stay
 * null until data arrives.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.data.model.VodItem;
import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.movies.MoviesActivity;
import com.britetro.mobaravip.ui.movies.MoviesBaseFragment;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MoviesTest extends ServerTest {
    /** Opens the screen that a click on the text starts. */
    static <T extends Activity> T open(Activity from, String text, Class<T> screen) throws InterruptedException {
        // The wait covers lists that fill after a request; assertTrue fails the test when the text
        // never shows.
        assertTrue(AppRun.waitFor(() -> Screen.clickable(from, text) != null));
        // The view is looked up again because the wait keeps only a true or false result.
        Screen.clickable(from, text).performClick();
        Intent intent = AppRun.started(from, screen);
        return AppRun.launch(screen, intent).get();
    }

    private static List<String> titles(MoviesBaseFragment fragment) {
        List<String> titles = new ArrayList<>();
        // Items are null before the adapter has data, and then this yields an empty list; each
        // item is cast to Movie.
        if (fragment.moviesAdapter.items != null) for (Object movie : fragment.moviesAdapter.items) titles.add(((Movie) movie).getTitle());
        return titles;
    }

    private static void sort(MoviesActivity movies, MoviesBaseFragment fragment, String order, String... titles) throws InterruptedException {
        // The sort button opens a dialog, and the order is picked by its visible label.
        movies.findViewById(R.id.btn_sort).performClick();
        Screen.clickIn(ShadowDialog.getLatestDialog(), order);
        // The whole list has to match the given titles in order, and the order label names the
        // failing step.
        assertTrue(order, AppRun.waitFor(() -> titles(fragment).equals(List.of(titles))));
    }

    @Test
    public void aCategoryListsItsMoviesInEachSortOrder() throws Exception {
        MoviesActivity movies = open(HomeTest.openHome(), "Movies", MoviesActivity.class);
        MoviesBaseFragment fragment = (MoviesBaseFragment) movies.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Sorting before both titles have arrived would compare against an empty list.
        assertTrue(AppRun.waitFor(() -> titles(fragment).size() == 2));
        // The Long Chase was added last.
        sort(movies, fragment, "Added", "The Long Chase", "Night Shift");
        // Night Shift comes first from A to Z because N comes before T, and the Z to A order
        // reverses it.
        sort(movies, fragment, "A - Z", "Night Shift", "The Long Chase");
        sort(movies, fragment, "Z - A", "The Long Chase", "Night Shift");
    }

    @Test
    public void searchFindsAMovieOfAnyCategoryByPartOfItsTitle() throws Exception {
        MoviesActivity movies = open(HomeTest.openHome(), "Movies", MoviesActivity.class);
        MoviesBaseFragment fragment = (MoviesBaseFragment) movies.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(AppRun.waitFor(() -> titles(fragment).size() == 2));
        // The query is only typed, not submitted, so filtering must follow the text as it changes.
        // Laugh Track is not one of the two titles listed at first, and the lower-case query must
        // still match its capital L.
        fragment.searchView.setQuery("laugh", false);
        assertTrue(AppRun.waitFor(() -> titles(fragment).equals(List.of("Laugh Track"))));
    }

    @Test
    public void movieInfoShowsTheDetailsAndPlayStartsTheMovie() throws Exception {
        MoviesActivity movies = open(HomeTest.openHome(), "Movies", MoviesActivity.class);
        MovieInfoActivity info = open(movies, "Night Shift", MovieInfoActivity.class);
        // Lines from Screen take the form kind, view id, colon and text.
        assertTrue(AppRun.waitFor(() -> Screen.lines(info).contains("text md_plot: One night, one warehouse.")));
        Screen.clickable(info, "Play").performClick();
        Intent vod = AppRun.started(info, VodActivity.class);
        ArrayList<VodItem> items = vod.getParcelableArrayListExtra("stream_items");
        // The expected address is the server's base URL, then movie, username, password and the
        // stream id with its extension.
        assertEquals(server.baseUrl() + "/movie/demo/demo123/1002.mkv", items.get(0).getUri().toString());
    }

    @Test
    public void aMovieWhoseInfoIsAnEmptyArrayStillPlays() throws Exception {
        // Laugh Track's info is [] in the catalogue, as servers send it for a movie without details.
        MovieInfoActivity info = open(HomeTest.openHome(), "Laugh Track", MovieInfoActivity.class);
        // Waiting for published info proves that an empty info array still yields a value before
        // Play is clicked.
        assertTrue(AppRun.waitFor(() -> info.viewModel.movieInfoUpdates.getValue() != null));
        Screen.clickable(info, "Play").performClick();
        ArrayList<VodItem> items = AppRun.started(info, VodActivity.class).getParcelableArrayListExtra("stream_items");
        assertEquals(server.baseUrl() + "/movie/demo/demo123/1101.mp4", items.get(0).getUri().toString());
    }

    /**
     * Idling after the click lets the dialog's result reach the list before the next step reads
     * it.
     */
    private static void clickIn(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        AppRun.idle();
    }

    private static void openComedy(MoviesBaseFragment fragment, String password) {
        // Position 3 in the category list is the one this test locks, which holds Laugh Track.
        fragment.categoryList.performItemClick(null, 3, 0);
        AppRun.idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText(password);
        clickIn(R.id.enter_password);
    }

    @Test
    public void aLockedCategoryOpensOnlyWithTheLockPassword() throws Exception {
        MoviesActivity movies = open(HomeTest.openHome(), "Movies", MoviesActivity.class);
        MoviesBaseFragment fragment = (MoviesBaseFragment) movies.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(AppRun.waitFor(() -> titles(fragment).size() == 2));
        // The long-click listener is called directly, which opens the dialog with the lock button;
        // the yes button then confirms the lock.
        fragment.categoryList.getOnItemLongClickListener().onItemLongClick(fragment.categoryList, null, 3, 0);
        clickIn(R.id.button_lock);
        clickIn(R.id.yes_button);
        openComedy(fragment, "1234");
        assertEquals("Wrong password (default: 0000)", ShadowToast.getTextOfLatestToast());
        // After the wrong password the list still holds the two titles it showed before.
        assertEquals(2, titles(fragment).size());
        openComedy(fragment, "0000");
        // Only with 0000 does the locked category open and list its single movie.
        assertTrue(AppRun.waitFor(() -> titles(fragment).equals(List.of("Laugh Track"))));
    }
}
