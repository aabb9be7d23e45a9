package k1;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/** Stands for Room's {@code EntityDeleteOrUpdateAdapter}: {@code g} binds an entity to the statement. */
public abstract class b_2 extends EntityDeleteOrUpdateAdapter<Object> {
    /**
     * final, so subclasses change bind, not g. g only forwards to it.
     */
    public final void g(SQLiteStatement statement, Object entity) {
        bind(statement, entity);
    }
}
