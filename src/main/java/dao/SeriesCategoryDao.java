package dao;

import app.data.db.TableInsertAdapter;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

/** The series category (seriesCat_table) DAO: its database and the insert adapter for its table. */
public final class SeriesCategoryDao {
    public AppDatabase_Impl database;
    public TableInsertAdapter insertAdapter;

    public SeriesCategoryDao(AppDatabase_Impl database) {
        this.database = database;
        // Adapter number 8, one more than WriteTask kind 7, which reaches this DAO.
        this.insertAdapter = new TableInsertAdapter(8);
    }
}
