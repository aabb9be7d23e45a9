package com.google.android.gms.internal.measurement;

import androidx.sqlite.SQLite;

import app.db.sqlite.SQLiteConnection;

/**
 * Stands for androidx.sqlite's {@code SQLite} helpers ({@code p} is execSQL);
 * {@code q} is the app's expiry-date formatter, {@code v} sends the user to a missing external
 * player's store page and {@code y} hands a stream to VLC; {@code B} is Kotlin's {@code Result.throwOnFailure}.
 */
public final class a4_2 {
    /** exp_date in epoch seconds as a date, e.g. "2030-01-31"; a missing or unreadable one is given back as is. */
    public static String q(String expDate) {
        try {
            // Seconds times 1000 gives Date's milliseconds; 86400 becomes 86400000. The day uses
            // the device's default time zone, so one instant can show different days in different
            // zones. A null input also throws NumberFormatException and so comes back as null.
            return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)
                    .format(new java.util.Date(Long.parseLong(expDate) * 1000L));
        } catch (NumberFormatException e) {
            return expDate;
        }
    }

    public static void v(android.app.Activity activity, String packageName) {
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=" + packageName)));
    }

    public static void y(android.app.Activity activity, android.net.Uri stream) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        // The intent is pinned to one package; if that app is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage("org.videolan.vlc");
        intent.setDataAndType(stream, "video/*");
        activity.startActivity(intent);
    }

    public static void p(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection.connection, sql);
    }

    /**
     * This throws the held exception when result is a failure and otherwise returns normally.
     */
    public static void B(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
