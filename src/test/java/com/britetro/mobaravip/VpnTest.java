/*
 * Drives the VPN paths from sign-in and from settings against a local HTTP server that serves one
 * OpenVPN profile. The config names a single server called Home. The sign-in helpers must run in
 * order: signInWithVpn records every status text and presses activate, then answerVpnPermission
 * answers the permission request the sign-in waits on. The profile server and OpenVPNService.V are
 * shared state, so each is reset after every test.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.intro.IntroActivity;
import com.britetro.mobaravip.ui.settings.SettingsActivity;
import com.sun.net.httpserver.HttpServer;

import de.blinkt.openvpn.core.OpenVPNService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class VpnTest extends ServerTest {
    /**
     * Set only by enableVpn; the test that leaves the VPN off never starts it, hence the null
     * check on teardown.
     */
    private HttpServer profiles;

    /** A VPN provider's profile server, and the config that names it. */
    private void enableVpn() throws Exception {
        profiles = AppRun.serve("/home.ovpn", "client\nremote 127.0.0.1 1194\n".getBytes(StandardCharsets.UTF_8));
        // The server's config_url carries the profile server's port, which is known only after
        // that server has started.
        AppRun.giveVpnConfig("{\"vpn_enabled\": true, \"servers\": [{\"name\": \"Home\", \"config_url\": \"http://127.0.0.1:"
                + profiles.getAddress().getPort() + "/home.ovpn\", \"username\": \"v\", \"password\": \"p\"}]}");
    }

    @After
    public void stopProfiles() {
        if (profiles != null) profiles.stop(0);
        // The service's last state outlives a screen, as it does on a device; the next test starts without a VPN.
        OpenVPNService.V = "";
    }

    /** Signs in with auto-connect on; the sign-in asks for the VPN permission first. */
    private static IntroActivity signInWithVpn(List<String> statuses) {
        ActivityController<IntroActivity> screen = AppRun.launch(IntroActivity.class, null);
        IntroActivity intro = screen.get();
        // The permission dialog covers the screen while it asks.
        screen.pause();
        AppRun.grantPermissions(intro);
        screen.resume();
        // The VPN controls show here because enableVpn's config turned vpn_enabled on before the
        // screen launched.
        assertEquals(View.VISIBLE, intro.findViewById(R.id.vpn_layout).getVisibility());
        ((TextView) intro.findViewById(R.id.vpn_status_text)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                statuses.add(s.toString());
            }
        });
        // Auto-connect is ticked before the credentials and activate, so the sign-in starts with
        // it on.
        intro.findViewById(R.id.vpn_auto_connect_checkbox).performClick();
        ((EditText) intro.findViewById(R.id.code_editText)).setText("demo");
        ((EditText) intro.findViewById(R.id.password_editText)).setText("demo123");
        intro.findViewById(R.id.activate_btn).performClick();
        return intro;
    }

    /** Answers the VPN permission request that the sign-in waits on, as the system's dialog would. */
    private static void answerVpnPermission(IntroActivity intro, int result) throws InterruptedException {
        // vpnConnectPending turning true means the sign-in has sent its permission request and is
        // waiting.
        assertTrue(AppRun.waitFor(() -> intro.vpnConnectPending));
        Intent prepare = null;
        // Drains every intent started for a result and keeps the last one with request code 1 and
        // no action; any others the sign-in queued are skipped.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(intro).getNextStartedActivityForResult()) != null; ) {
            if (next.requestCode == 1 && next.intent.getAction() == null) prepare = next.intent;
        }
        shadowOf(intro).receiveResult(prepare, result, null);
    }

    @Test
    public void signingInConnectsTheVpnFirstAndThenOpensHome() throws Exception {
        enableVpn();
        List<String> statuses = new ArrayList<>();
        IntroActivity intro = signInWithVpn(statuses);
        answerVpnPermission(intro, Activity.RESULT_OK);
        assertNotNull(AppRun.started(intro, HomeActivity.class));
        // Home opens once.
        AppRun.idle();
        // A second look after idling finds no further Home start.
        assertEquals(null, AppRun.started(intro, HomeActivity.class));
        // Connecting to VPN… appears twice, before and after the best-server detection, and the
        // sequence ends at VPN connected.
        assertEquals(List.of("VPN not connected", "Connecting to VPN…", "Detecting the best server…", "Connecting to VPN…", "VPN connected"), statuses);
    }

    @Test
    public void aRefusedVpnPermissionStillOpensHome() throws Exception {
        enableVpn();
        IntroActivity intro = signInWithVpn(new ArrayList<>());
        answerVpnPermission(intro, Activity.RESULT_CANCELED);
        assertEquals("VPN permission denied", ShadowToast.getTextOfLatestToast());
        // The denial is shown as a toast but does not block the move to Home.
        assertNotNull(AppRun.started(intro, HomeActivity.class));
    }

    @Test
    public void theSettingsPageConnectsAndDisconnects() throws Exception {
        enableVpn();
        SettingsActivity settings = MoviesTest.open(HomeTest.openHome(), "Settings", SettingsActivity.class);
        Screen.clickable(settings, "VPN").performClick();
        assertTrue(AppRun.waitFor(() -> Screen.clickable(settings, "Connect VPN") != null));
        Screen.clickable(settings, "Connect VPN").performClick();
        ShadowActivity.IntentForResult prepare = shadowOf(settings).getNextStartedActivityForResult();
        // Answering the settings page's permission request with OK lets the connect go ahead.
        shadowOf(settings).receiveResult(prepare.intent, Activity.RESULT_OK, null);
        // Home in the status text is the server name from enableVpn's config.
        assertTrue(AppRun.waitFor(() -> Screen.lines(settings).contains("text vpn_status_text: Connected via Home")));
        Screen.clickable(settings, "Disconnect VPN").performClick();
        // Connect VPN showing again is how the disconnect is confirmed.
        assertTrue(AppRun.waitFor(() -> Screen.clickable(settings, "Connect VPN") != null));
    }

    @Test
    public void withTheVpnOffInTheConfigItsControlsStayHidden() {
        IntroActivity intro = AppRun.launch(IntroActivity.class, null).get();
        AppRun.grantPermissions(intro);
        // Without enableVpn the config turns no VPN on, and the whole vpn_layout is GONE rather
        // than merely invisible.
        assertEquals(View.GONE, intro.findViewById(R.id.vpn_layout).getVisibility());
    }
}
