package dao;

import app.data.db.EntityInsertAdapter1;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

/** The watch history (watch_history_table) DAO: its database and the insert adapter for its table. */
public final class CategoryReorderAdapter {
    public AppDatabase_Impl database;
    public EntityInsertAdapter1 insertAdapter;

    public CategoryReorderAdapter(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter1(10);
    }
}
