/*
 * Declares the abstract database type, with eleven abstract accessors (one per DAO) for a subclass
 * to implement and one static DefaultHelper.
 */
package com.britetro.mobaravip.data.local.db;

import app.db.dao.x_2;

import schema.DefaultHelper;

import dao.WatchHistoryDao;
import app.data.db.DataHolder;
import app.data.db.DatabaseHolder;
import dao.MovieDao;
import dao.SeriesCategoryDao;
import dao.LiveCategoryDao;
import dao.SeriesDao;
import dao.MovieCategoryDao;
import dao.LiveDao;
import dao.HistoryDao;
import app.data.db.SpanTracker;

public abstract class AppDatabase extends x_2 {
    /**
     * Created once when the class is initialized and shared by every database instance.
     */
    public static final DefaultHelper DEFAULT_HELPER = new DefaultHelper();

    public abstract LiveDao liveDao();
    public abstract LiveCategoryDao liveCategoryDao();
    public abstract MovieDao movieDao();
    public abstract MovieCategoryDao movieCategoryDao();
    public abstract SeriesDao seriesDao();
    public abstract SeriesCategoryDao seriesCategoryDao();
    /**
     * Returns a DatabaseHolder despite the settings name; the subclass in this document caches it
     * in _settingsDao.
     */
    public abstract DatabaseHolder itemSettingsDao();
    public abstract WatchHistoryDao watchHistoryDao();
    public abstract HistoryDao liveStreamHistoryDao();
    public abstract SpanTracker episodeWatchHistoryDao();
    public abstract DataHolder epgDao();
}
