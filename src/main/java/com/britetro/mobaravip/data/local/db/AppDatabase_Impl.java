/*
 * Concrete database that creates each of its eleven DAOs on first request and caches it in a
 * field, so each database instance builds each DAO at most once. Each getter does an unlocked
 * check, then a second check while holding a lock on the database object. Every DAO is given this
 * database instance, so all of them work against the same database instead of opening their own.
 * The class also supplies the base class with the eleven table names, a SchemaDelegate bound to
 * itself, and one map entry per DAO class.
 */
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

import dao.WatchHistoryDao;
import app.data.db.DataHolder;
import app.data.db.DatabaseHolder;
import app.data.db.TableInsertAdapter;
import dao.MovieDao;
import dao.SeriesCategoryDao;
import dao.LiveCategoryDao;
import dao.SeriesDao;
import dao.MovieCategoryDao;
import dao.LiveDao;
import dao.HistoryDao;
import app.data.db.SpanTracker;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Every DAO field is volatile so the unlocked null check in its getter sees a fully assigned
  // reference.
  public volatile LiveDao _liveDao;

  public volatile LiveCategoryDao _liveCategoryDao;

  public volatile MovieDao _movieDao;

  public volatile MovieCategoryDao _movieCategoryDao;

  public volatile SeriesDao _seriesDao;

  public volatile SeriesCategoryDao _seriesCategoryDao;

  // Backs itemSettingsDao(); the field name does not match the getter's name.
  public volatile DatabaseHolder _settingsDao;

  public volatile WatchHistoryDao _watchHistoryDao;

  // Backs liveStreamHistoryDao(), not a getter named historyDao.
  public volatile HistoryDao _historyDao;

  public volatile SpanTracker _episodeWatchHistoryDao;

  public volatile DataHolder _epgDao;

  // Builds the h_2 from empty shadow-table and view maps plus the eleven table names. These are
  // the same names, in the same order, that clearAllTables passes to performClear, so a new table
  // has to be added to both lists.
  @Override
  public final h_2 b() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new h_2(this, shadowTablesMap, viewTables, "live_table", "liveCat_table", "movie_table", "movie_Cat_table", "series_table", "seriesCat_table", "item_settings_table", "watch_history_table", "live_stream_history_table", "episode_watch_history_table", "epg_program_table");
  }

  // Empties every table in one transaction.
  @Override
  public void clearAllTables() {
    super.performClear(false, "live_table", "liveCat_table", "movie_table", "movie_Cat_table", "series_table", "seriesCat_table", "item_settings_table", "watch_history_table", "live_stream_history_table", "episode_watch_history_table", "epg_program_table");
  }

  // Returns a new SchemaDelegate bound to this database on every call instead of a cached one.
  @Override
  public final h0_2 c() {
    return new SchemaDelegate(this);
  }

  // Ignores the map it is given and returns a new, empty, mutable list on each call.
  @Override
  public final List d(final LinkedHashMap autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  // Returns a new, empty, mutable set on each call.
  @Override
  public final Set h() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  // Has one key for each of the eleven DAO types returned by the getters below, each mapped to an
  // empty immutable list; a new DAO type has no entry unless one is added here.
  @Override
  public final Map i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LiveDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LiveCategoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MovieDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MovieCategoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SeriesDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SeriesCategoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DatabaseHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WatchHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SpanTracker.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DataHolder.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // The fast path returns the cached DAO without locking. On a miss, the getter locks and checks
  // again, so two threads racing on first use still build only one LiveDao. The other getters
  // below follow the same pattern.
  @Override
  public final LiveDao liveDao() {
    if (_liveDao != null) {
      return _liveDao;
    } else {
      // Locks on the database object itself, so these getters contend with any other code that
      // synchronizes on the same instance.
      synchronized(this) {
        if(_liveDao == null) {
          _liveDao = new LiveDao(this);
        }
        return _liveDao;
      }
    }
  }

  @Override
  public final LiveCategoryDao liveCategoryDao() {
    if (_liveCategoryDao != null) {
      return _liveCategoryDao;
    } else {
      synchronized(this) {
        if(_liveCategoryDao == null) {
          // Unlike the others, this DAO is built with a no-argument constructor and then filled in
          // field by field. It goes into the volatile field only after database and insertAdapter
          // are set, so a reader on the unlocked path never sees it half configured.
          LiveCategoryDao favoriteDao = new LiveCategoryDao();
          favoriteDao.database = this;
          favoriteDao.insertAdapter = new TableInsertAdapter(3);
          _liveCategoryDao = favoriteDao;
        }
        return _liveCategoryDao;
      }
    }
  }

  @Override
  public final MovieDao movieDao() {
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

  @Override
  public final MovieCategoryDao movieCategoryDao() {
    if (_movieCategoryDao != null) {
      return _movieCategoryDao;
    } else {
      synchronized(this) {
        if(_movieCategoryDao == null) {
          _movieCategoryDao = new MovieCategoryDao(this);
        }
        return _movieCategoryDao;
      }
    }
  }

  @Override
  public final SeriesDao seriesDao() {
    if (_seriesDao != null) {
      return _seriesDao;
    } else {
      synchronized(this) {
        if(_seriesDao == null) {
          _seriesDao = new SeriesDao(this);
        }
        return _seriesDao;
      }
    }
  }

  @Override
  public final SeriesCategoryDao seriesCategoryDao() {
    if (_seriesCategoryDao != null) {
      return _seriesCategoryDao;
    } else {
      synchronized(this) {
        if(_seriesCategoryDao == null) {
          _seriesCategoryDao = new SeriesCategoryDao(this);
        }
        return _seriesCategoryDao;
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
  public final WatchHistoryDao watchHistoryDao() {
    if (_watchHistoryDao != null) {
      return _watchHistoryDao;
    } else {
      synchronized(this) {
        if(_watchHistoryDao == null) {
          _watchHistoryDao = new WatchHistoryDao(this);
        }
        return _watchHistoryDao;
      }
    }
  }

  @Override
  public final HistoryDao liveStreamHistoryDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao(this);
        }
        return _historyDao;
      }
    }
  }

  // The episode watch history DAO is a SpanTracker.
  @Override
  public final SpanTracker episodeWatchHistoryDao() {
    if (_episodeWatchHistoryDao != null) {
      return _episodeWatchHistoryDao;
    } else {
      synchronized(this) {
        if(_episodeWatchHistoryDao == null) {
          _episodeWatchHistoryDao = new SpanTracker(this);
        }
        return _episodeWatchHistoryDao;
      }
    }
  }

  // The EPG program DAO is a DataHolder.
  @Override
  public final DataHolder epgDao() {
    if (_epgDao != null) {
      return _epgDao;
    } else {
      synchronized(this) {
        if(_epgDao == null) {
          _epgDao = new DataHolder(this);
        }
        return _epgDao;
      }
    }
  }
}
