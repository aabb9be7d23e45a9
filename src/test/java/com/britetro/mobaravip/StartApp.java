package com.britetro.mobaravip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.britetro.mobaravip.ui.intro.IntroActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import xtream.XtreamServer;

/**
 * The start command (README): the real QuickPlayerApp and IntroActivity in Robolectric, with the
 * stand-in server running; prints what the screen shows and saves it as target/intro.png.
 * Not part of the test run (surefire leaves it out unless it is named).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The try-with-resources closes the server even when launching, printing or the screenshot
        // throws.
        try (XtreamServer server = AppRun.startServer()) {
            System.out.println("Stand-in Xtream server at " + server.baseUrl());
            // setup() drives the activity through create, start and resume before permissions are
            // granted, so the toast read next is whatever the start-up produced.
            IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
            AppRun.grantPermissions(activity);
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("Screen (" + activity.getClass().getSimpleName() + "):\n" + Screen.text(activity));
            View root = activity.getWindow().getDecorView();
            try {
                // The bitmap takes the decor view's laid-out size; a width or height of 0 makes
                // createBitmap throw an IllegalArgumentException, which the catch below reports.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // The path is relative to the working directory. A missing target directory makes
                // this throw an IOException, which the catch below does not take.
                try (OutputStream out = new FileOutputStream("target/intro.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Screenshot: target/intro.png");
            } catch (RuntimeException | LinkageError e) {
                // Drawing needs native graphics; where that cannot load (a LinkageError) or fails,
                // the screen text above is still printed and only the image is skipped.
                System.out.println("No screenshot here: " + e);
            }
        }
    }
}
