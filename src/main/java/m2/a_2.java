package m2;

import androidx.sqlite.SQLiteConnection;


/** Stands for androidx.sqlite's {@code SQLiteConnection} and forwards to it: {@code Y} is prepare. */
public final class a_2 implements SQLiteConnection {
    public final SQLiteConnection connection;

    public a_2(SQLiteConnection connection) {
        this.connection = connection;
    }

    public c_2 Y(String sql) {
        return prepare(sql);
    }

    /** The statements prepared on this thread while a query's tables are being found, else null. */
    public static final ThreadLocal<java.util.List<String>> PREPARED = new ThreadLocal<>();

    @Override
    public c_2 prepare(String sql) {
        // A thread that sets PREPARED gets every SQL prepared through this wrapper appended in
        // order, even if the real prepare then throws. With no list set, nothing is recorded.
        java.util.List<String> prepared = PREPARED.get();
        if (prepared != null) prepared.add(sql);
        // Each statement is wrapped so callers can use the short names c, y, S and J on it.
        return new c_2(connection.prepare(sql));
    }

    @Override
    public boolean inTransaction() {
        return connection.inTransaction();
    }

    @Override
    public void close() {
        connection.close();
    }
}
