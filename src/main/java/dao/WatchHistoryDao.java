package dao;

import app.data.db.TableInsertAdapter;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

/** The watch history (watch_history_table) DAO: its database and the insert adapter for its table. */
public final class WatchHistoryDao {
    public AppDatabase_Impl database;
    public TableInsertAdapter insertAdapter;

    public WatchHistoryDao(AppDatabase_Impl database) {
        this.database = database;
        // Adapter number 10, one more than WriteTask kind 9, which reaches this DAO.
        this.insertAdapter = new TableInsertAdapter(10);
    }
}
