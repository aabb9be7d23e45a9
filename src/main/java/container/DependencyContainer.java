package container;

import android.content.Context;

import androidx.room.Room;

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

    public AppDatabase provideAppDatabase(String name, Context context) {
        // The screens read settings and history rows on the main thread (click handlers, binds).
        return Room.databaseBuilder(context, AppDatabase.class, name).allowMainThreadQueries().build();
    }

    public String providePreferenceName() {
        return PREFERENCES_NAME;
    }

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
