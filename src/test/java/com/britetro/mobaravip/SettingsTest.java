/*
 * Tests the settings screen opened from home: its menu pages, the password change that needs the
 * old password, and resetting watch history or the whole app behind the password. It also checks
 * that the chosen language and player are kept for the next time the screen opens. openSettings
 * opens the screen and then clicks its Settings entry, which holds the password and reset buttons.
 * Some tests reach into the settings fragment's viewModel2.repository to check what was stored,
 * not only what is shown.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;
import com.britetro.mobaravip.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends ServerTest {
    private static SettingsActivity openSettings(HomeActivity home) throws InterruptedException {
        // The first Settings click is on the home screen and opens the activity; the second picks
        // the menu entry inside it.
        SettingsActivity settings = MoviesTest.open(home, "Settings", SettingsActivity.class);
        Screen.clickable(settings, "Settings").performClick();
        AppRun.idle();
        return settings;
    }

    private static void changePassword(SettingsActivity settings, String old, String password) {
        Screen.clickable(settings, "Change password").performClick();
        // The same new password goes into both fields so that they match, leaving only the old
        // password to decide the result.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.old_password)).setText(old);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        ((EditText) dialog.findViewById(R.id.confirm_password)).setText(password);
        dialog.findViewById(R.id.save_password).performClick();
    }

    @Test
    public void eachMenuEntryShowsItsPage() throws Exception {
        SettingsActivity settings = MoviesTest.open(HomeTest.openHome(), "Settings", SettingsActivity.class);
        // Each pair is a menu label and one line that its page must show, in the format
        // Screen.lines produces.
        String[][] pages = {{"User info", "text tv_userCode: demo"}, {"Settings", "button change_password_btn: Change password"},
                {"VPN", "button vpn_connect_btn: Connect VPN"}, {"Player", "text dialog_title: Players"}};
        for (String[] page : pages) {
            Screen.clickable(settings, page[0]).performClick();
            // The label is the assertion message, so a failure names the page.
            assertTrue(page[0], AppRun.waitFor(() -> Screen.lines(settings).contains(page[1])));
        }
    }

    @Test
    public void aPasswordChangeNeedsTheOldPassword() throws Exception {
        SettingsActivity settings = openSettings(HomeTest.openHome());
        // 1111 is refused with the default hint, 0000 is accepted, and then 12345 must work as the
        // old password, which proves the change was stored.
        changePassword(settings, "1111", "12345");
        assertEquals("Wrong old password (default: 0000)", ShadowToast.getTextOfLatestToast());
        changePassword(settings, "0000", "12345");
        assertEquals("Password saved", ShadowToast.getTextOfLatestToast());
        changePassword(settings, "12345", "54321");
        assertEquals("Password saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resettingTheWatchingHistoryAfterThePasswordEmptiesIt() throws Exception {
        HomeActivity home = HomeTest.openHome();
        // Laugh Track is opened and played, and its player is closed at once, so that its stream
        // 1101 enters the watching history.
        MoviesTest.open(MoviesTest.open(home, "Laugh Track", MovieInfoActivity.class), "Play", VodActivity.class).finish();
        SettingsActivity settings = openSettings(home);
        repository.AppRepository repository = ((app.settings.UserSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_content_container)).viewModel2.repository;
        // The history entry is found by the stream id together with the movie stream group key.
        assertTrue(repository.dao.existsByKeys("1101", "item_group_movie_stream"));
        Screen.clickable(settings, "Reset watching history").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText("0000");
        // The password dialog leads to a confirmation dialog, so the latest dialog is fetched
        // again for the yes button.
        dialog.findViewById(R.id.enter_password).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        // Clearing completes later, so the test waits for the toast before checking storage.
        assertTrue(AppRun.waitFor(() -> "Watching history cleared".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!repository.dao.existsByKeys("1101", "item_group_movie_stream"));
    }

    @Test
    public void aPickedLanguageIsSavedAndTheScreenComesBackInIt() throws Exception {
        SettingsActivity settings = openSettings(HomeTest.openHome());
        settings.findViewById(R.id.btn_language).performClick();
        android.app.AlertDialog languages = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Position 3 in the language list is expected to store fr.
        languages.getListView().performItemClick(null, 3, 3);
        AppRun.idle();
        assertEquals("fr", app.util.LocaleUtils.getSelectedLanguage(settings));
        // A new SettingsActivity must start with the stored language as its first locale.
        SettingsActivity again = AppRun.launch(SettingsActivity.class, null).get();
        assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void resettingTheAppAfterThePasswordSignsOutAndLeaves() throws Exception {
        SettingsActivity settings = openSettings(HomeTest.openHome());
        Screen.clickable(settings, "Reset app").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText("0000");
        dialog.findViewById(R.id.enter_password).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        // The reset finishes the activity, and the fragment can still be read afterwards to check
        // that the stored username is gone.
        assertTrue(AppRun.waitFor(settings::isFinishing));
        repository.AppRepository repository = ((app.settings.UserSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_content_container)).viewModel2.repository;
        assertEquals(null, repository.credentials.getUsername());
    }

    @Test
    public void aPlayerChoiceIsKeptWhenTheScreenIsOpenedAgain() throws Exception {
        HomeActivity home = HomeTest.openHome();
        SettingsActivity settings = MoviesTest.open(home, "Settings", SettingsActivity.class);
        Screen.clickable(settings, "Player").performClick();
        AppRun.idle();
        ((android.widget.Spinner) settings.findViewById(R.id.spinner_movies)).setSelection(1);
        AppRun.idle();
        settings.finish();
        SettingsActivity again = MoviesTest.open(home, "Settings", SettingsActivity.class);
        Screen.clickable(again, "Player").performClick();
        // The Player page builds the spinner after the click, so the test waits for it before
        // reading the selection.
        assertTrue(AppRun.waitFor(() -> again.findViewById(R.id.spinner_movies) != null));
        assertEquals("MX Player", ((android.widget.Spinner) again.findViewById(R.id.spinner_movies)).getSelectedItem());
    }
}
