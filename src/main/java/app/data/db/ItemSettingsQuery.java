/*
 * Runs one of three read-only lookups against item_settings_table for one itemId, itemGroup and
 * itemType triple, and returns the answer to whoever invokes it with the database connection. The
 * kind field picks the lookup. Kind 0 asks whether a matching row holds itemValue
 * 'item_action_true'. Kind 1 asks whether any matching row exists. Every other kind loads the
 * first matching row as an ItemSettings. The three key fields are fixed at construction, so each
 * instance answers one question, and each branch closes its statement in a finally block whether
 * it returns or throws.
 */
package app.data.db;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import com.britetro.mobaravip.data.model.ItemSettings;
import m2.a_2;
import m2.c_2;

public final class ItemSettingsQuery implements Function1<Object, Object> {
    /**
     * Selects the branch in invoke: 0 and 1 are the two EXISTS checks, and any other value,
     * including negatives, loads the full row.
     */
    public final int kind;
    public final String itemGroup;
    public final String itemId;
    public final String itemType;

    /**
     * Parameter order is itemId, itemGroup, itemType, kind, which differs from the field order, so
     * positional callers must follow this signature.
     */
    public ItemSettingsQuery(String itemId, String itemGroup, String itemType, int kind) {
        this.kind = kind;
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        a_2 sqlDatabase = (a_2) obj;
        switch (kind) {
            case 0:
                String actionGroup = this.itemGroup;
                String actionType = this.itemType;
                // The literal 'item_action_true' sits in the SQL, so only that exact itemValue
                // counts; a matching row holding any other value yields FALSE.
                c_2 actionStatement = sqlDatabase.Y("SELECT EXISTS( SELECT 1 from item_settings_table WHERE itemId=? AND itemGroup=? AND itemType=? and itemValue='item_action_true')");
                try {
                    String actionItemId = this.itemId;
                    // Only itemId takes a separate branch for null; itemGroup and itemType go to
                    // the same binding call whatever their value.
                    if (actionItemId == null) {
                        actionStatement.c(1);
                    } else {
                        actionStatement.y(1, actionItemId);
                    }
                    actionStatement.y(2, actionGroup);
                    actionStatement.y(3, actionType);
                    if (actionStatement.S()) {
                        // EXISTS yields 0 or 1, and count != 0 turns it into a Boolean, so a
                        // result of 1 gives TRUE. Narrowing the long to int is harmless for these
                        // two values.
                        Integer count = actionStatement.isNull(0) ? null : Integer.valueOf((int) actionStatement.getLong(0));
                        if (count != null) {
                            return Boolean.valueOf(count.intValue() != 0);
                        }
                    }
                    // Reached when no row comes back or the column is SQL NULL, so callers must
                    // handle three outcomes: TRUE, FALSE or null.
                    return null;
                } finally {
                    actionStatement.close();
                }
            case 1:
                String existsGroup = this.itemGroup;
                String existsType = this.itemType;
                // Same shape as kind 0 but without the itemValue filter, so a row with any stored
                // value counts as existing.
                c_2 existsStatement = sqlDatabase.Y("SELECT EXISTS( SELECT 1 from item_settings_table where itemId=? AND itemGroup=? AND itemType=?)");
                try {
                    String existsItemId = this.itemId;
                    if (existsItemId == null) {
                        existsStatement.c(1);
                    } else {
                        existsStatement.y(1, existsItemId);
                    }
                    existsStatement.y(2, existsGroup);
                    existsStatement.y(3, existsType);
                    if (existsStatement.S()) {
                        Integer count = existsStatement.isNull(0) ? null : Integer.valueOf((int) existsStatement.getLong(0));
                        if (count != null) {
                            return Boolean.valueOf(count.intValue() != 0);
                        }
                    }
                    return null;
                } finally {
                    existsStatement.close();
                }
            default:
                String selectGroup = this.itemGroup;
                String selectType = this.itemType;
                // With duplicate key rows, limit 1 returns just one, and since the SQL has no
                // ORDER BY, which one comes back is not fixed.
                c_2 selectStatement = sqlDatabase.Y("SELECT * from item_settings_table where itemId=? AND itemGroup=? AND itemType=? limit 1");
                try {
                    String selectItemId = this.itemId;
                    if (selectItemId == null) {
                        selectStatement.c(1);
                    } else {
                        selectStatement.y(1, selectItemId);
                    }
                    selectStatement.y(2, selectGroup);
                    selectStatement.y(3, selectType);
                    // Columns are located by name before reading, so a missing column throws here
                    // rather than reading a wrong index.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "id");
                    int itemIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "itemId");
                    int itemGroupIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "itemGroup");
                    int itemTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "itemType");
                    int itemValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "itemValue");
                    int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "timestamp");
                    ItemSettings itemSettings = null;
                    if (selectStatement.S()) {
                        // id is narrowed from long to int, while the four text columns map SQL
                        // NULL to Java null.
                        int id = (int) selectStatement.getLong(idIndex);
                        String storedItemId = selectStatement.isNull(itemIdIndex) ? null : selectStatement.J(itemIdIndex);
                        String storedGroup = selectStatement.isNull(itemGroupIndex) ? null : selectStatement.J(itemGroupIndex);
                        String storedType = selectStatement.isNull(itemTypeIndex) ? null : selectStatement.J(itemTypeIndex);
                        String storedValue = selectStatement.isNull(itemValueIndex) ? null : selectStatement.J(itemValueIndex);
                        itemSettings = new ItemSettings(id, storedItemId, storedGroup, storedType, storedValue);
                        // timestamp is not a constructor argument and is set afterwards; a NULL
                        // column stays null rather than becoming 0.
                        itemSettings.setTimestamp(selectStatement.isNull(timestampIndex) ? null : Long.valueOf(selectStatement.getLong(timestampIndex)));
                    }
                    // null when no row matched the three keys.
                    return itemSettings;
                } finally {
                    selectStatement.close();
                }
        }
    }
}
