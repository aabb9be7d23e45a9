/*
 * Wraps an androidx.sqlite statement so callers can bind parameters by index. Each call goes to
 * the wrapped statement unchanged, except that bindString hands its value to bindText.
 */
package sqlite;

import androidx.sqlite.SQLiteStatement;

/** Stands for androidx.sqlite's {@code SQLiteStatement} while binding: {@code bindString} is bindText. */
public final class BindingStatement {
    public final SQLiteStatement statement;

    public BindingStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindText(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }
}
