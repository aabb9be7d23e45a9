package app.data.db;

import androidx.sqlite.SQLiteStatement;

import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;
import com.britetro.mobaravip.data.model.ItemSettings;

import sqlite.BindingStatement;

/** The item settings (item_settings_table) DAO: its database, insert adapter and update adapter. */
public final class DatabaseHolder {
    public final AppDatabase_Impl database;
    public final TableInsertAdapter insertAdapter;
    public final k1.b_2 updateAdapter;

    public DatabaseHolder(AppDatabase_Impl database) {
        this.database = database;
        // Code 2 is the item-settings layout, so the insert and the update bind the same six
        // columns.
        this.insertAdapter = new TableInsertAdapter(2);
        this.updateAdapter = new k1.b_2() {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `item_settings_table` SET `id` = ?,`itemId` = ?,`itemGroup` = ?,`itemType` = ?,`itemValue` = ?,`timestamp` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                // This fills SET positions 1 to 6 through the insert binder, then binds the id
                // again at 7 for the WHERE clause. SET `id` = ? has no nullif, so the raw id is
                // written.
                insertAdapter.bind(new BindingStatement(statement), entity);
                statement.bindLong(7, ((ItemSettings) entity).getId());
            }
        };
    }
}
