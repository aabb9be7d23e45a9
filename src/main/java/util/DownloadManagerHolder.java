/*
 * Creates the shared download manager and notification helper lazily, once per process, behind
 * class-wide locks. init must run before downloadManager is read, because the field stays null
 * until then. The helper is built on its first request.
 */
package util;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import java.io.File;
import java.util.concurrent.Executors;

/** The download service's one download manager (downloads kept under files/downloads) and its notification helper. */
public final class DownloadManagerHolder {
    public static DownloadManager downloadManager;
    private static DownloadNotificationHelper notificationHelper;

    public static synchronized void init(Context context) {
        // Repeat calls return early, so only one SimpleCache opens the downloads folder.
        // SimpleCache allows a single instance per folder.
        if (downloadManager != null) return;
        Context app = context.getApplicationContext();
        StandaloneDatabaseProvider database = new StandaloneDatabaseProvider(app);
        // NoOpCacheEvictor never removes content, so downloaded media stays until it is removed on
        // purpose.
        SimpleCache cache = new SimpleCache(new File(app.getFilesDir(), "downloads"), new NoOpCacheEvictor(), database);
        // Downloads fetch through a default HTTP data source factory, and their work runs on a
        // fixed pool of two threads.
        downloadManager = new DownloadManager(app, database, cache, new DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(2));
    }

    public static synchronized DownloadNotificationHelper getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            // The helper builds its notifications for the "download_channel" channel id.
            notificationHelper = new DownloadNotificationHelper(context.getApplicationContext(), "download_channel");
        }
        return notificationHelper;
    }
}
