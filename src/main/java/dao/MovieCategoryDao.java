package dao;

import app.data.db.TableInsertAdapter;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

/** The movie category (movie_Cat_table) DAO: its database and the insert adapter for its table. */
public final class MovieCategoryDao {
    public AppDatabase_Impl database;
    public TableInsertAdapter insertAdapter;

    public MovieCategoryDao(AppDatabase_Impl database) {
        this.database = database;
        // Adapter number 6, one more than WriteTask kind 5, which reaches this DAO.
        this.insertAdapter = new TableInsertAdapter(6);
    }
}
