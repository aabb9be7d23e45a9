/*
 * Immutable pair of an integer app version and a URL string, both fixed at construction.
 */
package com.britetro.mobaravip.data.model;

public class AppUpdateConfig {
    public final int appVersion;
    public final String appUrl;

    public AppUpdateConfig(int appVersion, String appUrl) {
        this.appVersion = appVersion;
        this.appUrl = appUrl;
    }
}
