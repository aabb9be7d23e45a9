package app.db.sqlite;

/** Stands for androidx.sqlite's {@code SQLiteConnection}, which it holds. */
public final class SQLiteConnection {
    public final androidx.sqlite.SQLiteConnection connection;

    public SQLiteConnection(androidx.sqlite.SQLiteConnection connection) {
        this.connection = connection;
    }
}
