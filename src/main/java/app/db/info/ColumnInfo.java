package app.db.info;

import androidx.room.util.TableInfo;

/** Stands for Room's {@code TableInfo.Column}, taking its arguments in the order the schema code gives them. */
public final class ColumnInfo {
    public final TableInfo.Column column;

    public ColumnInfo(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
