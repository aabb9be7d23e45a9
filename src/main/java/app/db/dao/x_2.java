package app.db.dao;

import androidx.recyclerview.widget.h0_2;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;

/**
 * Stands for Room's {@code RoomDatabase} as the generated database sees it: {@code b}
 * createInvalidationTracker, {@code c} createOpenDelegate, {@code d} getAutoMigrations, {@code h}
 * getRequiredAutoMigrationSpecs, {@code i} getRequiredTypeConverters.
 */
public abstract class x_2 extends RoomDatabase {

    public abstract h_2 b();

    public abstract h0_2 c();

    public abstract List d(LinkedHashMap autoMigrationSpecsMap);

    public abstract Set h();

    public abstract Map i();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return b();
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return c();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return d(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return h();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return i();
    }

    /** The open delegate's onOpen: starts invalidation tracking on the opened connection. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
