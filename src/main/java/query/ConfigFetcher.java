package query;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Stands for Room's {@code DBUtil.performBlocking}. The block gets the connection as the
 * {@code m2.a_2} that the app's query code reads it as.
 */
public final class ConfigFetcher {

    public static Object execute(RoomDatabase database, boolean isReadOnly, boolean inTransaction, Function1 block) {
        // The read-only and transaction flags are passed to Room unchanged.
        return DBUtil.performBlocking(database, isReadOnly, inTransaction, connectionBlock(block));
    }

    public static Function1<SQLiteConnection, Object> connectionBlock(Function1 block) {
        // Every call of the block gets a new m2.a_2 over Room's connection. This routes its
        // prepares through the PREPARED recording.
        return connection -> block.invoke(new m2.a_2(connection));
    }
}
