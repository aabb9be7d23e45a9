package storage;

import androidx.room.RoomDatabase;

/** Stands for Room's {@code androidx.room.RoomDatabase}. */
public abstract class DatabaseHandle extends RoomDatabase {
}
