package com.britetro.mobaravip.data.local.db;

import androidx.recyclerview.widget.h0_2;

import app.db.dao.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.schema.SchemaDelegate;

import dao.CategoryReorderAdapter;
import app.data.db.DataHolder;
import app.data.db.DatabaseHolder;
import app.data.db.TableInsertAdapter;
import dao.EpgDao;
import dao.EpisodeDao;
import dao.FavoriteDao;
import dao.FragmentContainerBindingBase;
import dao.ImageBindingBase;
import dao.LiveDao;
import dao.MovieDao;
import app.data.db.SpanTracker;

/**
 * Unchecked and deprecation warnings are suppressed because the overrides return raw List, Set and
 * Map types.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Every DAO field is volatile so the unlocked null check in its getter sees a fully assigned
  // reference. Field names do not match the getters that fill them, so check the getter before
  // renaming.
  public volatile LiveDao _liveDao;

  public volatile FavoriteDao _favoriteDao;

  public volatile EpgDao _seriesDao;

  public volatile ImageBindingBase _historyDao;

  public volatile FragmentContainerBindingBase _episodeDao;

  public volatile EpisodeDao _epgDao;

  public volatile DatabaseHolder _settingsDao;

  public volatile CategoryReorderAdapter _categoryDao;

  public volatile MovieDao _movieDao;

  public volatile SpanTracker _cacheDao;

  public volatile DataHolder _streamHistoryDao;

  // Builds the table tracker over the eleven listed tables. The empty shadow-table and view maps
  // mean no table is tracked through a view.
  @Override
  public final h_2 b() {
    // Initial capacity 0 because the map is never filled.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new h_2(this, shadowTablesMap, viewTables, "live_table", "liveCat_table", "movie_table", "movie_Cat_table", "series_table", "seriesCat_table", "item_settings_table", "watch_history_table", "live_stream_history_table", "episode_watch_history_table", "epg_program_table");
  }

  // Empties every table in one transaction.
  @Override
  public void clearAllTables() {
    super.performClear(false, "live_table", "liveCat_table", "movie_table", "movie_Cat_table", "series_table", "seriesCat_table", "item_settings_table", "watch_history_table", "live_stream_history_table", "episode_watch_history_table", "epg_program_table");
  }

  // Supplies the schema delegate bound to this database instance.
  @Override
  public final h0_2 c() {
    return new SchemaDelegate(this);
  }

  // No automatic migrations are returned, whatever specs are passed in.
  @Override
  public final List d(final LinkedHashMap autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  // Returns an empty set, so no auto-migration spec classes are declared.
  @Override
  public final Set h() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO type to the converter classes it needs. Every list is empty, so none of them use
  // type converters.
  @Override
  public final Map i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LiveDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EpgDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ImageBindingBase.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FragmentContainerBindingBase.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EpisodeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DatabaseHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CategoryReorderAdapter.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MovieDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SpanTracker.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DataHolder.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Double-checked locking: the first read skips the lock once the DAO exists, and the second
  // check under the lock stops two threads from each building one. The other getters follow the
  // same pattern.
  @Override
  public final LiveDao liveDao() {
    if (_liveDao != null) {
      return _liveDao;
    } else {
      synchronized(this) {
        if(_liveDao == null) {
          _liveDao = new LiveDao(this);
        }
        return _liveDao;
      }
    }
  }

  // Unlike the other DAOs, this one is built field by field. It is published to the volatile field
  // only after its database and insert adapter are set, so other threads never see it half-built.
  @Override
  public final FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          FavoriteDao favoriteDao = new FavoriteDao();
          favoriteDao.database = this;
          favoriteDao.insertAdapter = new TableInsertAdapter(3);
          _favoriteDao = favoriteDao;
        }
        return _favoriteDao;
      }
    }
  }

  // Fills the field named _seriesDao despite returning the EPG DAO.
  @Override
  public final EpgDao epgDao() {
    if (_seriesDao != null) {
      return _seriesDao;
    } else {
      synchronized(this) {
        if(_seriesDao == null) {
          _seriesDao = new EpgDao(this);
        }
        return _seriesDao;
      }
    }
  }

  // Despite its name, this returns an ImageBindingBase stored in _historyDao.
  @Override
  public final ImageBindingBase seriesDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new ImageBindingBase(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public final FragmentContainerBindingBase streamHistoryDao() {
    if (_episodeDao != null) {
      return _episodeDao;
    } else {
      synchronized(this) {
        if(_episodeDao == null) {
          _episodeDao = new FragmentContainerBindingBase(this);
        }
        return _episodeDao;
      }
    }
  }

  @Override
  public final EpisodeDao episodeDao() {
    if (_epgDao != null) {
      return _epgDao;
    } else {
      synchronized(this) {
        if(_epgDao == null) {
          _epgDao = new EpisodeDao(this);
        }
        return _epgDao;
      }
    }
  }

  @Override
  public final DatabaseHolder itemSettingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new DatabaseHolder(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public final CategoryReorderAdapter categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryReorderAdapter(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public final MovieDao vodDao() {
    if (_movieDao != null) {
      return _movieDao;
    } else {
      synchronized(this) {
        if(_movieDao == null) {
          _movieDao = new MovieDao(this);
        }
        return _movieDao;
      }
    }
  }

  // Despite its name, this returns a SpanTracker stored in _cacheDao.
  @Override
  public final SpanTracker episodeWatchHistoryDao() {
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new SpanTracker(this);
        }
        return _cacheDao;
      }
    }
  }

  // Returns a DataHolder stored in the field named _streamHistoryDao.
  @Override
  public final DataHolder liveStreamDao() {
    if (_streamHistoryDao != null) {
      return _streamHistoryDao;
    } else {
      synchronized(this) {
        if(_streamHistoryDao == null) {
          _streamHistoryDao = new DataHolder(this);
        }
        return _streamHistoryDao;
      }
    }
  }
}
