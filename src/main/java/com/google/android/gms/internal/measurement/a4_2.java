package com.google.android.gms.internal.measurement;

import androidx.sqlite.SQLite;

import app.db.sqlite.SQLiteConnection;

/**
 * Stands for androidx.sqlite's {@code SQLite} helpers ({@code p} is execSQL) and for Gson's
 * {@code JsonParser.parseString} ({@code x}).
 */
public final class a4_2 {
    public static json.JsonElement x(String text) {
        return json.JsonValue.parse(text);
    }

    public static void p(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection.connection, sql);
    }
}
