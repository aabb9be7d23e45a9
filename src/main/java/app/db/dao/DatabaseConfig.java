package app.db.dao;

/** Stands for Room's {@code androidx.room.DatabaseConfiguration}. */
public final class DatabaseConfig {
    public final androidx.room.DatabaseConfiguration configuration;

    public DatabaseConfig(androidx.room.DatabaseConfiguration configuration) {
        this.configuration = configuration;
    }
}
