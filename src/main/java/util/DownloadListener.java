/*
 * Listens to download manager changes and posts a notification only when a download reaches the
 * completed or failed state. The title is the request's data bytes read as UTF-8. Each
 * notification gets a new id, so one does not replace an earlier one.
 */
package util;

import android.app.Notification;
import android.content.Context;

import androidx.media3.common.util.NotificationUtil;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import com.britetro.mobaravip.R;

/** Posts a notification when a download completes or fails. */
public final class DownloadListener implements DownloadManager.Listener {
    public final Context context;
    public final DownloadNotificationHelper notificationHelper;
    /**
     * Notification ids start at 2 and grow by one per posted notification. The counter belongs to
     * this listener.
     */
    private int nextNotificationId = 2;

    public DownloadListener(Context context, DownloadNotificationHelper notificationHelper) {
        this.context = context.getApplicationContext();
        this.notificationHelper = notificationHelper;
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        String title = Util.fromUtf8Bytes(download.request.data);
        Notification notification;
        if (download.state == Download.STATE_COMPLETED) {
            notification = notificationHelper.buildDownloadCompletedNotification(context, R.drawable.ic_download_done, null, title);
        } else if (download.state == Download.STATE_FAILED) {
            notification = notificationHelper.buildDownloadFailedNotification(context, R.drawable.ic_download_done, null, title);
        } else {
            // Queued, downloading, stopped and any other states post nothing and use up no id.
            return;
        }
        // The post-increment uses the current id and then advances it. For example, the first
        // completion posts as 2 and the next change that posts uses 3.
        NotificationUtil.setNotification(context, nextNotificationId++, notification);
    }
}
