package dao;

import app.data.db.TableInsertAdapter;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

/** The live stream (live_table) DAO: its database and the insert adapter for its table. */
public final class LiveDao {
    public AppDatabase_Impl database;
    public TableInsertAdapter insertAdapter;

    public LiveDao(AppDatabase_Impl database) {
        this.database = database;
        // Adapter number 4, one more than WriteTask kind 3, which reaches this DAO.
        this.insertAdapter = new TableInsertAdapter(4);
    }
}
