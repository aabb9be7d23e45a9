/*
 * Makes the app's shared objects for the injection graph: the Room database and its file name, the
 * preferences and their name, the schedulers and the view model factory. Each provide method that
 * builds an object makes a new one per call. Keeping a single instance is left to whoever calls
 * them.
 */
package container;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.britetro.mobaravip.R;

import com.britetro.mobaravip.data.local.db.AppDatabase;

import data.DataRepository;

import prefs.UserCredentials;

import repository.AppRepository;

import viewmodel.ViewModelFactory;

/** The app module: what the injection graph's providers make. */
public final class DependencyContainer {
    public static final String DATABASE_NAME = "quick_player.db";
    public static final String PREFERENCES_NAME = "quick_player_prefs";

    public final int kind;

    public DependencyContainer(int kind) {
        this.kind = kind;
    }

    public String provideDatabaseName() {
        return DATABASE_NAME;
    }

    /**
     * The two special category names are read from string resources on each call. They are only
     * written when the file is first created, so they are stored in the language active at that
     * moment.
     */
    public AppDatabase provideAppDatabase(String name, Context context) {
        // The screens read settings and history rows on the main thread (click handlers, binds).
        return Room.databaseBuilder(context, AppDatabase.class, name).allowMainThreadQueries()
                .addCallback(new SpecialCategories(context.getString(R.string.favourites), context.getString(R.string.history))).build();
    }

    /**
     * The Favourites (-1) and History (-2) categories that the category queries put first and that
     * clearing the catalogue keeps: made with the database, in the live, movie and series tables.
     */
    static final class SpecialCategories extends RoomDatabase.Callback {
        private final String favourites;
        private final String history;

        SpecialCategories(String favourites, String history) {
            this.favourites = favourites;
            this.history = history;
        }

        /**
         * Room calls onCreate only when the database file is first created, not on later opens, so
         * these rows are seeded once.
         */
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // Each pair binds to the two placeholders, id first and then name. For example, {"-1",
            // favourites} inserts id -1 with the favourites string into all three tables. INSERT
            // OR IGNORE leaves a table unchanged if that id is already there.
            for (Object[] category : new Object[][]{{"-1", favourites}, {"-2", history}}) {
                db.execSQL("INSERT OR IGNORE INTO liveCat_table (id, categoryName, viewOrder, isLocked, parent, categoryIcon) VALUES (?, ?, '0', 0, 0, '')", category);
                db.execSQL("INSERT OR IGNORE INTO movie_Cat_table (catId, catName, isLocked, catOrder, parentId, categoryIcon) VALUES (?, ?, 0, '0', '0', '')", category);
                db.execSQL("INSERT OR IGNORE INTO seriesCat_table (catId, catName, isLocked, catOrder, parentId, categoryIcon) VALUES (?, ?, 0, '0', '0', '')", category);
            }
        }
    }

    public String providePreferenceName() {
        return PREFERENCES_NAME;
    }

    /**
     * Makes a new UserCredentials on each call, for the given preferences name.
     */
    public UserCredentials providePreferences(Context context, String name) {
        return new UserCredentials(context, name);
    }

    public DataRepository provideSchedulers() {
        return new DataRepository();
    }

    public ViewModelFactory provideViewModelFactory(AppRepository repository, DataRepository schedulers) {
        return new ViewModelFactory(repository, schedulers);
    }
}
