package com.britetro.mobaravip;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xtream.XtreamServer;

/** A test of the app against the stand-in server, with the plain config pointing at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected XtreamServer server;

    /**
     * Each test gets a new server, and the app's config points at its base URL before any screen
     * opens.
     */
    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
        AppRun.giveConfig(server.baseUrl());
    }

    @After
    public void stopServer() {
        // Screens are closed before the server.
        AppRun.closeAll();
        server.close();
    }
}
