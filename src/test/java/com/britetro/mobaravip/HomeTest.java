/*
 * Tests the home screen reached by signing in, with openHome serving the other test classes as
 * their way in. The helper fills in the intro screen's code and password and clicks activate.
 * Robolectric only records started intents, so the helper takes the recorded HomeActivity intent
 * and launches it itself. The tests then check the latest movie and series rows, sidebar
 * navigation, the refresh dialog, the expiry toast and the double back press, and the TV layout on
 * a device reporting the leanback feature.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.home.HomeTvFragment;
import com.britetro.mobaravip.ui.home.HomeViewModel;
import com.britetro.mobaravip.ui.live.LiveActivity;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.intro.IntroActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends ServerTest {
    /** Signs in from the intro screen and opens the Home that it starts. */
    static HomeActivity openHome() throws InterruptedException {
        IntroActivity intro = AppRun.launch(IntroActivity.class, null).get();
        // If the intro screen asked for permissions, they are answered as granted before the form
        // is filled in.
        AppRun.grantPermissions(intro);
        ((EditText) intro.findViewById(R.id.code_editText)).setText("demo");
        ((EditText) intro.findViewById(R.id.password_editText)).setText("demo123");
        intro.findViewById(R.id.activate_btn).performClick();
        Intent home = AppRun.started(intro, HomeActivity.class);
        // A null intent means sign-in did not start Home within AppRun.waitFor's 200 rounds.
        assertNotNull(home);
        return AppRun.launch(HomeActivity.class, home).get();
    }

    @Test
    public void homeListsTheLatestMoviesAndSeriesAndAPosterOpensItsMovie() throws Exception {
        HomeActivity home = openHome();
        assertTrue(AppRun.waitFor(() -> Screen.clickable(home, "Laugh Track") != null && Screen.clickable(home, "Quiet Street") != null));
        Screen.clickable(home, "Laugh Track").performClick();
        Intent movie = AppRun.started(home, MovieInfoActivity.class);
        // The id extra goes through String.valueOf, so the check passes whether the app put it as
        // a string or as a number.
        assertEquals("1101", String.valueOf(movie.getExtras().get("id")));
    }

    @Test
    public void sidebarLiveOpensLiveTv() throws Exception {
        HomeActivity home = openHome();
        Screen.clickable(home, "Live TV").performClick();
        assertNotNull(AppRun.started(home, LiveActivity.class));
    }

    @Test
    public void refreshAfterConfirmationLoadsTheRowsAgain() throws Exception {
        HomeActivity home = openHome();
        HomeViewModel viewModel = new ViewModelProvider(home).get(HomeViewModel.class);
        // The test first waits for the rows to load, then clears the value, so the next non-null
        // value can only come from the refresh.
        assertTrue(AppRun.waitFor(() -> viewModel.latestMovies.getValue() != null));
        viewModel.latestMovies.setValue(null);
        Screen.clickable(home, "Refresh").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reload is expected only after the yes button in the confirmation dialog.
        dialog.findViewById(R.id.yes_button).performClick();
        assertTrue(AppRun.waitFor(() -> viewModel.latestMovies.getValue() != null));
    }

    @Test
    public void homeShowsTheExpiryDateAndBackTwiceLeaves() throws Exception {
        HomeActivity home = openHome();
        assertEquals("Your account expires on 2030-12-31", ShadowToast.getTextOfLatestToast());
        // The first back press only shows a toast and leaves Home open; the second finishes it.
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    public void aTvBoxGetsTheTvHomeWithTheSameRows() throws Exception {
        // FEATURE_LEANBACK together with the landscape 960x540 dp qualifiers is expected to select
        // HomeTvFragment, as the next assertion checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        HomeActivity home = openHome();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeTvFragment);
        assertTrue(AppRun.waitFor(() -> Screen.clickable(home, "Laugh Track") != null));
        View second = Screen.clickable(home, "The Long Chase");
        // getGlobalVisibleRect returns true only if some part of the view is on screen, so the
        // second poster must fit in the TV row as well.
        assertTrue(second != null && second.getGlobalVisibleRect(new Rect()));
    }
}
