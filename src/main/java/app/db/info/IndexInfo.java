package app.db.info;

import androidx.room.util.TableInfo;

import java.util.List;

/** Stands for Room's {@code TableInfo.Index}. */
public final class IndexInfo {
    public final TableInfo.Index index;

    public IndexInfo(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }
}
