package de.blinkt.openvpn.core;

import java.io.File;

/** Stand-in for ics-openvpn's {@code VpnStatus}: where its log would be kept. */
public class VpnStatus {
    public static File logCacheDir;

    public static void initLogCache(File cacheDir) {
        logCacheDir = cacheDir;
    }
}
