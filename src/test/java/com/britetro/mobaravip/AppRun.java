package com.britetro.mobaravip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.britetro.mobaravip.utils.FirebaseConfigManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import xtream.XtreamServer;

/**
 * What tests and the start command do around the app: the stand-in server on the catalogue, the
 * plain config handed to the config natives as a decrypted config would reach them (PLAN.md), the
 * system's answer to the permission request, and waiting for the app's background work.
 */
public final class AppRun {
    public static XtreamServer startServer() throws Exception {
        return new XtreamServer(Path.of("stubs/xtream/catalogue.json"));
    }

    public static void giveConfig(String serverUrl) throws Exception {
        FirebaseConfigManager manager = new FirebaseConfigManager();
        // Each JSON goes straight into the manager's initialize method, reached by reflection.
        call(manager, "initializeNativeConfig", "{\"live_stream_history_limit\": 20, \"application_lock_password\": \"0000\"}");
        // serverUrl is put in unescaped, so it must contain no quote or backslash.
        call(manager, "initializeDomainsConfig", "{\"server_url\": \"" + serverUrl + "\"}");
        call(manager, "initializeVpnConfig", "{\"vpn_enabled\": false, \"servers\": []}");
    }

    /** Hands in a VPN config in place of the disabled one. */
    public static void giveVpnConfig(String json) throws Exception {
        call(new FirebaseConfigManager(), "initializeVpnConfig", json);
    }

    private static void call(FirebaseConfigManager manager, String name, String json) throws Exception {
        // getDeclaredMethod finds only methods declared on this class, whatever their access;
        // setAccessible lets invoke reach a non-public one.
        Method method = FirebaseConfigManager.class.getDeclaredMethod(name, String.class);
        method.setAccessible(true);
        // Anything the method throws arrives wrapped in InvocationTargetException.
        method.invoke(manager, json);
    }

    /** Grants what the activity asked for, as the system would for these permissions. */
    public static void grantPermissions(Activity activity) {
        // Idle first so that a request made while the screen started has been recorded.
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // No request means there is nothing to answer.
        if (request == null) return;
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // is granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle();
    }

    /** Another server than the Xtream one (a VPN provider's profiles, an update's APK): serves the body at the path. */
    public static HttpServer serve(String path, byte[] body) throws IOException {
        // Port 0 takes a free port, to be read back from getAddress; backlog 0 leaves the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            // The length is sent ahead; an empty body gives length 0, which makes the reply
            // chunked, and it still ends empty.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * Every screen launched through launch, oldest first, for closeAll to end.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Starts the screen as the system would; {@link #closeAll} ends it after the test. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        // setup runs create, start and resume and makes the window visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(controller);
        return controller;
    }

    /** Ends the screens that a test opened, so that none of them draws into the next test. */
    public static void closeAll() {
        // Newest first, so a screen ends before the one it was opened over.
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyEnded) {
                // The test ended it itself.
            }
        }
        OPEN.clear();
        // Runs what the teardown posted to the main thread.
        idle();
    }

    /** Runs what is due on the main thread and lets its clock move on by a frame, as a device's would. */
    public static void idle() {
        // 17 ms is just over one 60 Hz frame, 1000 / 60 ≈ 16.7 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** Waits for the activity to start the screen, and gives its intent (null if it did not). */
    public static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        return started(activity, next -> next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()));
    }

    /** Waits for the activity to start an intent that matches, and gives it (null if it did not). */
    public static Intent started(Activity activity, Predicate<Intent> which) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains every intent started so far and keeps the last match; an array holds it
            // because the lambda cannot assign a local.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (which.test(next)) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Lets the app's background work and the main thread run for a number of frames. */
    public static void repeat(int frames) throws InterruptedException {
        for (int i = 0; i < frames; i++) {
            idle();
            // The sleep gives background threads real time; idle alone only moves the main looper.
            Thread.sleep(25);
        }
    }

    /** Runs the main looper until the condition holds (background threads post their results to it). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of one frame plus a 25 ms sleep, at least 5 s, before false is returned
        // for the caller to assert.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return false;
    }
}
