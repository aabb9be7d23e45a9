package sql;

import androidx.sqlite.SQLiteStatement;

/** Stands for androidx.sqlite's {@code SQLiteStatement}. */
public interface SqlStatement extends SQLiteStatement {
}
