package dao;

import app.data.db.EntityInsertAdapter1;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

/** The series category (seriesCat_table) DAO: its database and the insert adapter for its table. */
public final class EpisodeDao {
    public AppDatabase_Impl database;
    public EntityInsertAdapter1 insertAdapter;

    public EpisodeDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter1(8);
    }
}
