package sql;

import androidx.sqlite.SQLiteConnection;

/** Stands for androidx.sqlite's {@code SQLiteConnection}. */
public interface SqlDatabase extends SQLiteConnection {
    @Override
    SqlStatement prepare(String sql);
}
