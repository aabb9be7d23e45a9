package dao;

import app.data.db.TableInsertAdapter;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

/** The live category (liveCat_table) DAO: its database and insert adapter, set by the database. */
public final class LiveCategoryDao {
    /**
     * This class has no constructor, so both fields stay null until something assigns them.
     */
    public AppDatabase_Impl database;
    public TableInsertAdapter insertAdapter;
}
