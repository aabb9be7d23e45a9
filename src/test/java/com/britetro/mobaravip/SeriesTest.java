/*
 * Tests the series screens reached from home: the info page with its seasons, trailer and episode
 * playback, a season left out when its key is not a number, a category lock that stays undone
 * after the screen is opened again, and search. Screens are opened with MoviesTest.open and
 * checked through the text lines that Screen builds. Lock state is read from the third category in
 * the adapter. It stays null until that category has loaded, so the waits can tell a category that
 * has not loaded yet from an unlocked one.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.britetro.mobaravip.data.model.VodItem;
import com.britetro.mobaravip.ui.series.SeriesActivity;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;
import com.britetro.mobaravip.ui.youtube.YouTubePlayerActivity;

import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.ui.series.BaseSeriesFragment;

import android.widget.EditText;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SeriesTest extends ServerTest {
    @Test
    public void seriesInfoShowsTheSeasonsInOrderItsTrailerAndAnEpisodePlaysWithItsSeason() throws Exception {
        SeriesActivity series = MoviesTest.open(HomeTest.openHome(), "Series", SeriesActivity.class);
        // Waiting for Quiet Street shows that the list has loaded before Harbour Lights is
        // clicked.
        assertTrue(AppRun.waitFor(() -> Screen.clickable(series, "Quiet Street") != null));
        SeriesInfoActivity info = MoviesTest.open(series, "Harbour Lights", SeriesInfoActivity.class);
        // Season 1 is shown first, with Arrival and The Storm.
        assertTrue(AppRun.waitFor(() -> Screen.lines(info).contains("text trend_name: Arrival")
                && Screen.lines(info).contains("text trend_name: The Storm")));
        // The season button is labelled with the current season; its dialog offers the others, and
        // Season 2 brings up Return.
        Screen.clickable(info, "Season 1").performClick();
        Screen.clickIn(ShadowDialog.getLatestDialog(), "Season 2");
        assertTrue(AppRun.waitFor(() -> Screen.lines(info).contains("text trend_name: Return")));
        Screen.clickable(info, "Season 2").performClick();
        Screen.clickIn(ShadowDialog.getLatestDialog(), "Season 1");
        // Going back to Season 1 has to show its episodes again before one can be clicked.
        assertTrue(AppRun.waitFor(() -> Screen.clickable(info, "The Storm") != null));
        Screen.clickable(info, "Trailer").performClick();
        // The trailer click starts the YouTube player with the series' trailer value in the
        // trailer_link extra.
        assertEquals("hArb0urL1gh", AppRun.started(info, YouTubePlayerActivity.class).getStringExtra("trailer_link"));
        Screen.clickable(info, "The Storm").performClick();
        Intent vod = AppRun.started(info, VodActivity.class);
        ArrayList<VodItem> items = vod.getParcelableArrayListExtra("stream_items");
        // The player gets both episodes of the season, and stream_position must point at the
        // clicked one; a missing extra gives -1, and get then throws.
        assertEquals(2, items.size());
        assertEquals(server.baseUrl() + "/series/demo/demo123/20012.mp4", items.get(vod.getIntExtra("stream_position", -1)).getUri().toString());
    }

    @Test
    public void aSeasonWhoseKeyIsNotANumberIsLeftOut() throws Exception {
        SeriesActivity series = MoviesTest.open(HomeTest.openHome(), "Series", SeriesActivity.class);
        SeriesInfoActivity info = MoviesTest.open(series, "Quiet Street", SeriesInfoActivity.class);
        assertTrue(AppRun.waitFor(() -> Screen.clickable(info, "Moving In") != null));
        // Nor has it a trailer.
        assertEquals(null, Screen.clickable(info, "Trailer"));
        Screen.clickable(info, "Season 1").performClick();
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.widget.RadioButton) Screen.clickable(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Season 1")).getParent();
        // The radio buttons share one parent, so a single child means only Season 1 is offered.
        assertEquals(1, rows.getChildCount());
    }

    private static BaseSeriesFragment fragment(SeriesActivity series) {
        return (BaseSeriesFragment) series.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Boolean dramaLocked(BaseSeriesFragment fragment) {
        // The result is null while fewer than three categories have loaded, and otherwise it is
        // the lock flag of the item at index 2.
        return fragment.categoryAdapter.items == null || fragment.categoryAdapter.items.size() < 3 ? null
                : ((SeriesCategory) fragment.categoryAdapter.items.get(2)).getLocked();
    }

    private static void lockButton(BaseSeriesFragment fragment) {
        // Long-clicking position 2 opens the dialog whose lock button locks an open category or
        // asks for the password on a locked one.
        fragment.packageList.getOnItemLongClickListener().onItemLongClick(fragment.packageList, null, 2, 0);
        AppRun.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_lock).performClick();
        AppRun.idle();
    }

    @Test
    public void anUnlockedCategoryStaysUnlockedAfterReopening() throws Exception {
        BaseSeriesFragment fragment = fragment(MoviesTest.open(HomeTest.openHome(), "Series", SeriesActivity.class));
        assertTrue(AppRun.waitFor(() -> Boolean.FALSE.equals(dramaLocked(fragment))));
        lockButton(fragment);
        // Confirming with yes locks the category without a password.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        assertTrue(AppRun.waitFor(() -> Boolean.TRUE.equals(dramaLocked(fragment))));
        // Pressing the lock button on the now-locked category brings up the password dialog, and
        // 0000 unlocks it.
        lockButton(fragment);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("0000");
        ShadowDialog.getLatestDialog().findViewById(R.id.enter_password).performClick();
        assertTrue(AppRun.waitFor(() -> Boolean.FALSE.equals(dramaLocked(fragment))));

        // A fresh SeriesActivity reads the lock state again, and it must still be unlocked.
        BaseSeriesFragment again = fragment(AppRun.launch(SeriesActivity.class, null).get());
        assertTrue(AppRun.waitFor(() -> dramaLocked(again) != null));
        assertEquals(Boolean.FALSE, dramaLocked(again));
    }

    private static String titles(BaseSeriesFragment fragment) {
        StringBuilder titles = new StringBuilder();
        // A semicolon follows each title, so contains with a trailing semicolon matches a whole
        // title, and equals means exactly one series remains.
        if (fragment.seriesAdapter.items != null) for (Object series : fragment.seriesAdapter.items) titles.append(((com.britetro.mobaravip.data.model.Series) series).getTitle()).append(';');
        return titles.toString();
    }

    @Test
    public void searchFindsASeriesByPartOfItsTitle() throws Exception {
        BaseSeriesFragment fragment = fragment(MoviesTest.open(HomeTest.openHome(), "Series", SeriesActivity.class));
        assertTrue(AppRun.waitFor(() -> titles(fragment).contains("Harbour Lights;") && titles(fragment).contains("Quiet Street;")));
        // The query is only typed, in lower case, and must still match Quiet Street.
        fragment.searchView.setQuery("quiet", false);
        assertTrue(AppRun.waitFor(() -> titles(fragment).equals("Quiet Street;")));
    }
}
