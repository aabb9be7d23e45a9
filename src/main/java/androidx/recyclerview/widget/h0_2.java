/*
 * Room's RoomOpenDelegate callbacks are bridged to abstract methods that take the app's
 * SQLiteConnection wrapper. Each final override wraps the given androidx.sqlite connection in a
 * new wrapper and passes it to its counterpart. Subclasses therefore implement the single-letter
 * methods and cannot override the Room callbacks themselves. A fresh wrapper is made on each call,
 * and none is kept between calls.
 */
package androidx.recyclerview.widget;

import androidx.room.RoomOpenDelegate;

import app.db.sqlite.SQLiteConnection;

/**
 * Stands for Room's {@code androidx.room.RoomOpenDelegate}: {@code a} createAllTables, {@code c}
 * dropAllTables, {@code r} onCreate, {@code s} onOpen, {@code u} onPreMigrate, {@code t}
 * onPostMigrate, {@code v} onValidateSchema (its result, named in a subclass, is Room's own
 * {@code ValidationResult}).
 */
public abstract class h0_2 extends RoomOpenDelegate {

    public h0_2(String identityHash, int version, String legacyIdentityHash) {
        // RoomOpenDelegate's constructor takes the version first, then the identity hash and the
        // legacy hash. This constructor takes the identity hash first, so its arguments are
        // reordered here.
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void a(SQLiteConnection connection);

    public abstract void c(SQLiteConnection connection);

    public abstract void r(SQLiteConnection connection);

    public abstract void s(SQLiteConnection connection);

    public abstract void u(SQLiteConnection connection);

    public abstract void t(SQLiteConnection connection);

    public abstract ValidationResult v(SQLiteConnection connection);

    @Override
    public final void createAllTables(androidx.sqlite.SQLiteConnection connection) {
        a(new SQLiteConnection(connection));
    }

    @Override
    public final void dropAllTables(androidx.sqlite.SQLiteConnection connection) {
        c(new SQLiteConnection(connection));
    }

    @Override
    public final void onCreate(androidx.sqlite.SQLiteConnection connection) {
        r(new SQLiteConnection(connection));
    }

    @Override
    public final void onOpen(androidx.sqlite.SQLiteConnection connection) {
        s(new SQLiteConnection(connection));
    }

    @Override
    public final void onPreMigrate(androidx.sqlite.SQLiteConnection connection) {
        u(new SQLiteConnection(connection));
    }

    @Override
    public final void onPostMigrate(androidx.sqlite.SQLiteConnection connection) {
        t(new SQLiteConnection(connection));
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(androidx.sqlite.SQLiteConnection connection) {
        // The result from v goes back to Room unchanged, and Room checks it to decide whether the
        // opened schema is valid.
        return v(new SQLiteConnection(connection));
    }
}
