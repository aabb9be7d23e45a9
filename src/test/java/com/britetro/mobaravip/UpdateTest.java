/*
 * Covers three system-facing paths. An update offered through the intro screen's view model is
 * downloaded from a local HTTP server and handed to the package installer once unknown-source
 * installs are allowed. A boot-completed broadcast later starts the intro screen, and the media
 * download service starts in the foreground with a notification.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.media3.exoplayer.offline.DownloadService;
import org.robolectric.RuntimeEnvironment;

import com.britetro.mobaravip.ui.intro.IntroActivity;
import com.britetro.mobaravip.utils.DemoDownloadService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.intro.IntroFragment;

public class UpdateTest extends ServerTest {
    @Test
    public void anOfferedUpdateIsDownloadedAfterTheInstallPermissionAndHandedToTheInstaller() throws Exception {
        // Any bytes will do; the test only checks that they arrive unchanged in the cache file.
        byte[] apk = "PK update".getBytes();
        HttpServer downloads = AppRun.serve("/app.apk", apk);
        try {
            IntroActivity intro = AppRun.launch(IntroActivity.class, null).get();
            AppRun.grantPermissions(intro);
            IntroFragment fragment = intro.getIntroFragment();
            // Where getAppUpdateConfig's offer goes; the config itself stays hidden (PLAN.md).
            fragment.viewModel.appUpdateUrl.setValue("http://127.0.0.1:" + downloads.getAddress().getPort() + "/app.apk");
            // Idling lets the new URL reach the fragment's observers, which show the update
            // button.
            AppRun.idle();
            assertEquals(View.VISIBLE, fragment.updateAppButton.getVisibility());
            fragment.updateAppButton.performClick();

            // Installs from unknown sources start out disallowed, so the click first opens the
            // system's settings screen for them instead of installing.
            ShadowActivity.IntentForResult ask = shadowOf(intro).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.getAction());
            // The permission is granted before the OK result is delivered, so the result handler
            // sees installs allowed and goes on to download.
            shadowOf(intro.getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(intro).receiveResult(ask.intent, Activity.RESULT_OK, null);

            Intent install = AppRun.started(intro, next -> Intent.ACTION_VIEW.equals(next.getAction()));
            assertNotNull(install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download lands in the cache directory as update.apk and holds exactly the served
            // bytes.
            assertArrayEquals(apk, Files.readAllBytes(new File(intro.getCacheDir(), "update.apk").toPath()));
        } finally {
            // Stopping in finally frees the server's port even when an assertion fails.
            downloads.stop(0);
        }
    }

    @Test
    public void bootCompletedOpensTheIntroScreen() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Four seconds of main-looper time covers the delay before the intro screen is started
        // after boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theDownloadServiceRunsInTheForegroundWithItsNotification() {
        // The INIT action and the foreground extra are the strings media3's DownloadService reads,
        // so the service starts as it would from the system.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DemoDownloadService.class)
                .setAction("androidx.media3.exoplayer.downloadService.action.INIT").putExtra("foreground", true);
        DemoDownloadService service = Robolectric.buildService(DemoDownloadService.class, start).create().startCommand(0, 1).get();
        AppRun.idle();
        assertTrue(shadowOf(service).isLastForegroundNotificationAttached());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }
}
