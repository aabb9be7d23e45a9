package util;

import android.net.Uri;

import androidx.media3.common.MimeTypes;

/** The MIME type of a stream from its file extension: HLS, MPEG-TS, MP4 or Matroska; null leaves it to the player. */
public final class MediaUtils {
    public static String getMimeType(Uri uri) {
        // Only the last path segment is checked, so a query string can't hide the extension; no
        // path gives null.
        String path = uri.getLastPathSegment();
        if (path == null) return null;
        // ROOT keeps the lowercasing independent of the device's language.
        String name = path.toLowerCase(java.util.Locale.ROOT);
        if (name.endsWith(".m3u8")) return MimeTypes.APPLICATION_M3U8;
        if (name.endsWith(".ts")) return MimeTypes.VIDEO_MP2T;
        if (name.endsWith(".mp4") || name.endsWith(".m4v")) return MimeTypes.VIDEO_MP4;
        if (name.endsWith(".mkv")) return MimeTypes.VIDEO_MATROSKA;
        return null;
    }
}
