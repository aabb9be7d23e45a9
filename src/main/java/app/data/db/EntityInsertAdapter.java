package app.data.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import sqlite.BindingStatement;

/**
 * Stands for Room's {@code androidx.room.EntityInsertAdapter}: subclasses bind through a
 * {@link BindingStatement}; {@code q} inserts one entity or a list of them.
 */
public abstract class EntityInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {

    public abstract void bind(BindingStatement statement, Object entity);

    @Override
    public abstract String createQuery();

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        // Room passes its own statement, and wrapping it lets every subclass use the single
        // BindingStatement signature.
        bind(new BindingStatement(statement), entity);
    }

    public final void q(SQLiteConnection connection, Object entities) {
        // Any Iterable, a List included, goes to the batch insert; every other object is inserted
        // as one entity.
        if (entities instanceof Iterable) {
            insert(connection, (Iterable<?>) entities);
        } else {
            insert(connection, entities);
        }
    }
}
