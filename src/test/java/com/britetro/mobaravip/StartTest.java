/*
 * Tests the first start of the intro screen with no server and no config. Unlike ServerTest
 * subclasses, this class gives no config, and it only closes the launched activities after each
 * test. A phone start shows the mobile intro fragment, a toast saying the server can't be reached,
 * the login form and a filled-in MAC address field. A device with the leanback feature gets the TV
 * intro instead, and a saved language is applied on start.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.britetro.mobaravip.ui.intro.IntroActivity;

import app.intro.MobileIntroFragment;
import app.intro.TvIntroFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void stop() {
        // Closing every launched activity keeps one test's screens from being seen by the next.
        AppRun.closeAll();
    }

    private static IntroActivity start() {
        IntroActivity activity = AppRun.launch(IntroActivity.class, null).get();
        AppRun.grantPermissions(activity);
        return activity;
    }

    private static Fragment introFragment(IntroActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void phoneWithoutConfigShowsTheErrorAndTheLoginForm() {
        IntroActivity activity = start();
        assertTrue(introFragment(activity) instanceof MobileIntroFragment);
        // With no config given, the start is expected to fail with this toast and still show the
        // form.
        assertEquals("Can't connect to the server", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.activate_btn).isShown());
        assertTrue(activity.findViewById(R.id.password_editText).isShown());
        assertFalse(((TextView) activity.findViewById(R.id.mac_address)).getText().toString().isEmpty());
    }

    @Test
    public void tvBoxShowsTheTvIntro() {
        // The leanback feature is set before launch because the intro picks its fragment when it
        // is created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        assertTrue(introFragment(start()) instanceof TvIntroFragment);
    }

    @Test
    public void savedLanguageIsApplied() {
        // commit writes the preferences at once, so both keys are in place before the activity
        // reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("first_run_language", false).putString("selected_language", "fr").commit();
        assertEquals("fr", start().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
