package com.google.android.gms.internal.measurement;

import androidx.sqlite.SQLite;

import app.db.sqlite.SQLiteConnection;

/** Stands for androidx.sqlite's {@code SQLite} helpers: {@code p} is execSQL. */
public final class a4_2 {
    public static void p(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection.connection, sql);
    }
}
