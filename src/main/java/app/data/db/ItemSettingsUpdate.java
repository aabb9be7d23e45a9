/*
 * Writes one ItemSettings row through the connection passed to invoke, using adapters held by a
 * DatabaseHolder. Kind 0 hands the row to the holder's insert adapter. Any other kind runs an
 * UPDATE OR REPLACE keyed on id and then reads SELECT changes(). Both branches return null.
 */
package app.data.db;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import com.britetro.mobaravip.data.model.ItemSettings;
import m2.a_2;
import m2.c_2;

public final class ItemSettingsUpdate implements Function1<Object, Object> {
    public final int kind;
    public final DatabaseHolder owner;
    public final ItemSettings settings;

    public ItemSettingsUpdate(DatabaseHolder owner, ItemSettings playableItem, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.settings = playableItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        a_2 sqlDatabase = (a_2) obj;
        switch (kind) {
            case 0:
                ((EntityInsertAdapter) this.owner.insertAdapter).q(sqlDatabase, this.settings);
                return null;
            default:
                k1.b_2 updateAdapter = (k1.b_2) this.owner.updateAdapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sqlDatabase, "connection");
                ItemSettings itemSettings = this.settings;
                // A null settings skips both statements, so the call does nothing and returns
                // null.
                if (itemSettings != null) {
                    // The SQL has seven placeholders: id appears in SET and again in WHERE, so the
                    // row is matched by the id it already carries.
                    c_2 updateStatement = sqlDatabase.Y("UPDATE OR REPLACE `item_settings_table` SET `id` = ?,`itemId` = ?,`itemGroup` = ?,`itemType` = ?,`itemValue` = ?,`timestamp` = ? WHERE `id` = ?");
                    try {
                        updateAdapter.g(updateStatement, itemSettings);
                        updateStatement.S();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            AutoCloseableKt.closeFinally(updateStatement, e);
                        }
                    }
                    AutoCloseableKt.closeFinally(updateStatement, null);
                    c_2 changesStatement = sqlDatabase.Y("SELECT changes()");
                    try {
                        changesStatement.S();
                        // The changes() count is read and then discarded, so the caller gets null
                        // no matter how many rows were updated.
                        changesStatement.getLong(0);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            AutoCloseableKt.closeFinally(changesStatement, e);
                        }
                    }
                    AutoCloseableKt.closeFinally(changesStatement, null);
                }
                return null;
        }
    }
}
