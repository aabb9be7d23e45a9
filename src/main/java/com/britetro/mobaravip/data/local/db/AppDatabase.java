package com.britetro.mobaravip.data.local.db;

import app.db.dao.x_2;

import schema.DefaultHelper;

import dao.CategoryReorderAdapter;
import app.data.db.DataHolder;
import app.data.db.DatabaseHolder;
import dao.EpgDao;
import dao.EpisodeDao;
import dao.FavoriteDao;
import dao.FragmentContainerBindingBase;
import dao.ImageBindingBase;
import dao.LiveDao;
import dao.MovieDao;
import app.data.db.SpanTracker;

/**
 * Abstract database whose concrete subclass hands out one lazily created DAO per getter; the
 * getter name does not always match the returned type, so callers should go by the return type.
 */
public abstract class AppDatabase extends x_2 {
    /**
     * Shared static instance, created once when the class loads.
     */
    public static final DefaultHelper DEFAULT_HELPER = new DefaultHelper();

    public abstract LiveDao getLiveDao();
    public abstract FavoriteDao getFavoriteDao();
    public abstract EpgDao getEpgDao();
    public abstract ImageBindingBase getSeriesDao();
    public abstract FragmentContainerBindingBase getStreamHistoryDao();
    public abstract EpisodeDao getEpisodeDao();
    public abstract DatabaseHolder getSettingsDao();
    public abstract CategoryReorderAdapter getCategoryDao();
    public abstract MovieDao getMovieDao();
    public abstract SpanTracker getHistoryDao();
    public abstract DataHolder getCacheDao();
}
