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

    public abstract LiveDao liveDao();
    public abstract FavoriteDao favoriteDao();
    public abstract EpgDao epgDao();
    public abstract ImageBindingBase seriesDao();
    public abstract FragmentContainerBindingBase streamHistoryDao();
    public abstract EpisodeDao episodeDao();
    public abstract DatabaseHolder itemSettingsDao();
    public abstract CategoryReorderAdapter categoryDao();
    public abstract MovieDao vodDao();
    public abstract SpanTracker episodeWatchHistoryDao();
    public abstract DataHolder liveStreamDao();
}
