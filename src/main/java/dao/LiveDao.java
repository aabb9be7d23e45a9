package dao;

import app.data.db.EntityInsertAdapter1;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

/** The live stream (live_table) DAO: its database and the insert adapter for its table. */
public final class LiveDao {
    public AppDatabase_Impl database;
    public EntityInsertAdapter1 insertAdapter;

    public LiveDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter1(4);
    }
}
