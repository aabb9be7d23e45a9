/*
 * Drives the sign-in screen in Robolectric against the server that ServerTest starts before each
 * test. Each test launches IntroActivity, fills the username and password fields and clicks the
 * activate button. It then checks which screen was started, what message the loading text shows,
 * or what toast appeared. The first test also launches the intro a second time with no input, so
 * the sign-in it made must last into that later start.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.intro.IntroActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTest {
    private static IntroActivity openIntro() {
        IntroActivity activity = AppRun.launch(IntroActivity.class, null).get();
        // Every launch in this class grants permissions straight after creation, before any field
        // is filled or button clicked.
        AppRun.grantPermissions(activity);
        return activity;
    }

    private static IntroActivity signIn(String username, String password) {
        IntroActivity activity = openIntro();
        ((EditText) activity.findViewById(R.id.code_editText)).setText(username);
        ((EditText) activity.findViewById(R.id.password_editText)).setText(password);
        // The click only starts the sign-in and does not wait for it, so callers wait through
        // message or AppRun.started.
        activity.findViewById(R.id.activate_btn).performClick();
        return activity;
    }

    private static String message(IntroActivity activity) throws InterruptedException {
        TextView message = activity.findViewById(R.id.loading_message);
        // The text at the moment of sending is kept so that the wait below ends only when the
        // answer replaces it.
        String sent = message.getText().toString();
        AppRun.waitFor(() -> !message.getText().toString().equals(sent));
        return message.getText().toString();
    }

    @Test
    public void rightPasswordOpensHomeAndTheNextStartSignsInByItself() throws Exception {
        assertNotNull(AppRun.started(signIn("demo", "demo123"), HomeActivity.class));
        // No username or password is typed here, so reaching HomeActivity depends on what the
        // first sign-in stored.
        assertNotNull(AppRun.started(openIntro(), HomeActivity.class));
    }

    @Test
    public void wrongPasswordOrExpiredAccountStaysOnTheFormWithTheMessage() throws Exception {
        IntroActivity wrong = signIn("demo", "nope");
        assertEquals("Wrong username or password", message(wrong));
        // Each signIn launches a fresh IntroActivity, so each message is read from its own screen.
        IntroActivity expired = signIn("old", "old123");
        assertEquals("Your account is not active or has expired", message(expired));
        // A null from AppRun.started is read as HomeActivity never having been started from that
        // screen.
        assertNull(AppRun.started(expired, HomeActivity.class));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        // A password of only spaces is expected to count as empty.
        IntroActivity activity = signIn("demo", "  ");
        // The toast is read at once with no wait, so the refusal has to happen inside the click
        // itself.
        assertEquals("Please enter your username and password", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.started(activity, HomeActivity.class));
    }

    @Test
    public void showPasswordBoxShowsAndHidesIt() {
        IntroActivity activity = openIntro();
        EditText password = activity.findViewById(R.id.password_editText);
        CheckBox box = activity.findViewById(R.id.show_pass_checkbox);
        box.performClick();
        // The first click switches to plain text and the second switches back to the masked form.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        box.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
