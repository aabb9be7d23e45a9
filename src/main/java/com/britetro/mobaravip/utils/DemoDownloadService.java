/*
 * Media3 download service that runs downloads in the foreground with a progress notification. The
 * download manager and notification helper come from the shared DownloadManagerHolder. Job
 * scheduling uses the platform scheduler on API 21 and above.
 */
package com.britetro.mobaravip.utils;

import android.app.Notification;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.britetro.mobaravip.R;

import util.DownloadListener;
import util.DownloadManagerHolder;

import java.util.List;

public class DemoDownloadService extends DownloadService {

    public DemoDownloadService() {
        // Sets foreground notification id 1, refreshed every 1000 ms, on channel
        // "download_channel"; 0 means the channel has no description.
        super(1,
                1000L,
                "download_channel",
                R.string.exo_download_notification_channel_name,
                0
        );
    }

    @Override
    public final DownloadManager getDownloadManager() {
        DownloadManager downloadManager;
        synchronized (DownloadManagerHolder.class) {
            DownloadManagerHolder.init(this);
            downloadManager = DownloadManagerHolder.downloadManager;
        }
        DownloadNotificationHelper notificationHelper = DownloadManagerHolder.getNotificationHelper(this);
        // A new DownloadListener is added each time this method is called.
        downloadManager.addListener(new DownloadListener(this, notificationHelper));
        return downloadManager;
    }

    @Override
    public final Scheduler getScheduler() {
        // Job id 1; below API 21 no scheduler is returned.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, 1) : null;
    }

    @Override
    public final Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // Builds the progress notification with no content intent and no message.
        return DownloadManagerHolder.getNotificationHelper(this).buildProgressNotification(
                this,
                R.drawable.ic_download_done,
                /* contentIntent= */ null,
                /* message= */ null,
                downloads,
                notMetRequirements);
    }
}
