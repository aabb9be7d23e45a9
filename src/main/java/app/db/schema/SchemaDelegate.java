/*
 * Defines the layout of an SQLite database with eleven tables and checks an open database against
 * that layout. Method a passes each CREATE TABLE and CREATE INDEX statement, with the connection,
 * to a4_2.p. It then creates room_master_table and writes into it the same string the constructor
 * hands to the superclass. Method c passes one DROP TABLE per table, and v rebuilds an expected
 * description of each table from ColumnInfo and IndexInfo objects, reads the actual one with
 * TableInfo.read and stops at the first table whose two descriptions are not equal. The expected
 * descriptions in v repeat the types, NOT NULL flags, defaults and indices written in a's
 * statements, so the two have to change together.
 */
package app.db.schema;

import androidx.recyclerview.widget.h0_2;
import androidx.room.util.DBUtil;

import com.google.android.gms.internal.measurement.a4_2;
import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

import app.db.dao.ValidationResult;
import app.db.info.ColumnInfo;
import app.db.info.IndexInfo;
import app.db.info.TableInfo;
import app.db.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Each override works only on the SQLiteConnection it is given; the one field below is the only
 * state the class keeps between calls.
 */
public final class SchemaDelegate extends h0_2 {

    /**
     * Set once by the constructor and read only by s.
     */
    public final AppDatabase_Impl database;

    /**
     * The database object is kept so that s can reach its invalidation setup later.
     */
    public SchemaDelegate(AppDatabase_Impl database) {
        // The first string here is the same literal that a writes into room_master_table, so the
        // two stay identical only if both are edited together.
        super("667e0808c7f43d87b590cb4875c0b55a", 2, "1011536fc4dc298626cd7374dfc90249");
        this.database = database;
    }

    // Creates all tables and indices and stores the identity hash.
    @Override
    public final void a(SQLiteConnection sQLiteConnection) {
        // Every statement uses IF NOT EXISTS, so running a on a database that already holds a
        // table or index of that name leaves the old object as it is instead of failing; an older
        // table shape therefore survives, and v is where it gets compared.
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `live_table` (`channelId` INTEGER, `streamDisplayName` TEXT, `categoryId` INTEGER, `streamIcon` TEXT, `viewOrder` INTEGER, `tvArchive` INTEGER NOT NULL, `hasEPG` INTEGER NOT NULL, `streamUrl` TEXT, `epgChannelId` TEXT DEFAULT '', `isFavorite` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`channelId`))");
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` TEXT NOT NULL, `categoryName` TEXT, `viewOrder` TEXT, `isLocked` INTEGER, `parent` INTEGER, `categoryIcon` TEXT, PRIMARY KEY(`id`))");
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `movie_table` (`id` TEXT NOT NULL, `title` TEXT, `categoryId` TEXT, `icon` TEXT, `viewOrder` TEXT, `rating` TEXT, `streamUrl` TEXT, `containerExtension` TEXT DEFAULT '', `added` INTEGER NOT NULL DEFAULT 0, `favorite` INTEGER NOT NULL DEFAULT 0, `watched` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `movie_Cat_table` (`catId` TEXT NOT NULL, `catName` TEXT, `isLocked` INTEGER, `catOrder` TEXT, `parentId` TEXT, `categoryIcon` TEXT, PRIMARY KEY(`catId`))");
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `series_table` (`id` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `categoryId` TEXT, `genre` TEXT, `plot` TEXT, `cast` TEXT, `rating` TEXT, `director` TEXT, `releaseDate` TEXT, `viewOrder` INTEGER NOT NULL, `lastModified` TEXT DEFAULT '', `favorite` INTEGER NOT NULL DEFAULT 0, `watched` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `seriesCat_table` (`catId` TEXT NOT NULL, `catName` TEXT, `isLocked` INTEGER, `catOrder` TEXT, `parentId` TEXT, `categoryIcon` TEXT, PRIMARY KEY(`catId`))");
        // The id column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a fresh id
        // whenever an insert leaves it out.
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT, `itemGroup` TEXT, `itemType` TEXT, `itemValue` TEXT, `timestamp` INTEGER)");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemId` ON `item_settings_table` (`itemId`)");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemGroup` ON `item_settings_table` (`itemGroup`)");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemType` ON `item_settings_table` (`itemType`)");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemValue` ON `item_settings_table` (`itemValue`)");
        // This unique index rejects a second row with the same itemId, itemGroup and itemType
        // triple unless the insert names a conflict clause; because SQLite treats NULLs as
        // distinct in unique indexes and all three columns are nullable, rows with a null in any
        // of them never collide.
        a4_2.p(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_item_settings_table_itemId_itemGroup_itemType` ON `item_settings_table` (`itemId`, `itemGroup`, `itemType`)");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemGroup_itemType_itemValue` ON `item_settings_table` (`itemGroup`, `itemType`, `itemValue`)");
        // contentId and contentType are NOT NULL, while watchPercent and contentPosition fall back
        // to 0 when an insert omits them.
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `watch_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` TEXT NOT NULL, `title` TEXT, `categoryId` TEXT, `backdrop` TEXT, `icon` TEXT, `rating` TEXT, `genre` TEXT, `contentType` TEXT NOT NULL, `watchPercent` INTEGER NOT NULL DEFAULT 0, `contentPosition` INTEGER NOT NULL DEFAULT 0, `lastWatchedTimestamp` INTEGER NOT NULL, `lastEpisodeId` TEXT, `seasonId` TEXT, `episodeNum` TEXT)");
        // Both indexed columns are NOT NULL, so the same contentId may appear once per distinct
        // contentType and no more.
        a4_2.p(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_watch_history_table_contentId_contentType` ON `watch_history_table` (`contentId`, `contentType`)");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_watch_history_table_lastWatchedTimestamp` ON `watch_history_table` (`lastWatchedTimestamp`)");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_watch_history_table_contentType` ON `watch_history_table` (`contentType`)");
        // Unlike live_table, channelId here is declared NOT NULL, and lastOpenedTimestamp is NOT
        // NULL with no default, so every insert must supply it.
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `live_stream_history_table` (`channelId` INTEGER NOT NULL, `streamDisplayName` TEXT, `categoryId` INTEGER, `streamIcon` TEXT, `viewOrder` INTEGER, `tvArchive` INTEGER NOT NULL, `hasEPG` INTEGER NOT NULL, `streamUrl` TEXT, `lastOpenedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_live_stream_history_table_lastOpenedTimestamp` ON `live_stream_history_table` (`lastOpenedTimestamp`)");
        // episodeId is the TEXT primary key; lastWatchedTimestamp has no default and must be given
        // on insert.
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `episode_watch_history_table` (`episodeId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `seasonId` TEXT, `watchPercent` INTEGER NOT NULL DEFAULT 0, `contentPosition` INTEGER NOT NULL DEFAULT 0, `lastWatchedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))");
        a4_2.p(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_episode_watch_history_table_episodeId` ON `episode_watch_history_table` (`episodeId`)");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_episode_watch_history_table_seriesId_seasonId` ON `episode_watch_history_table` (`seriesId`, `seasonId`)");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_episode_watch_history_table_seriesId` ON `episode_watch_history_table` (`seriesId`)");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_episode_watch_history_table_lastWatchedTimestamp` ON `episode_watch_history_table` (`lastWatchedTimestamp`)");
        // startTimestamp and stopTimestamp are NOT NULL without defaults, so a program row cannot
        // be stored without both bounds.
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `epg_program_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelId` TEXT, `title` TEXT, `description` TEXT, `startTimestamp` INTEGER NOT NULL, `stopTimestamp` INTEGER NOT NULL)");
        a4_2.p(sQLiteConnection, "CREATE INDEX IF NOT EXISTS `index_epg_program_table_channelId` ON `epg_program_table` (`channelId`)");
        // room_master_table is created after the data tables and, unlike them, is never dropped by
        // c.
        a4_2.p(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE makes a repeated run overwrite the row with this id instead of failing on the
        // primary key, so the table keeps one row for that id.
        a4_2.p(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '667e0808c7f43d87b590cb4875c0b55a')");
    }

    // Drops all tables.
    @Override
    public final void c(SQLiteConnection sQLiteConnection) {
        // Dropping a table in SQLite also drops its indices, so no DROP INDEX statements are
        // needed for the indices a creates.
        a4_2.p(sQLiteConnection, "DROP TABLE IF EXISTS `live_table`");
        a4_2.p(sQLiteConnection, "DROP TABLE IF EXISTS `liveCat_table`");
        a4_2.p(sQLiteConnection, "DROP TABLE IF EXISTS `movie_table`");
        a4_2.p(sQLiteConnection, "DROP TABLE IF EXISTS `movie_Cat_table`");
        a4_2.p(sQLiteConnection, "DROP TABLE IF EXISTS `series_table`");
        a4_2.p(sQLiteConnection, "DROP TABLE IF EXISTS `seriesCat_table`");
        a4_2.p(sQLiteConnection, "DROP TABLE IF EXISTS `item_settings_table`");
        a4_2.p(sQLiteConnection, "DROP TABLE IF EXISTS `watch_history_table`");
        a4_2.p(sQLiteConnection, "DROP TABLE IF EXISTS `live_stream_history_table`");
        a4_2.p(sQLiteConnection, "DROP TABLE IF EXISTS `episode_watch_history_table`");
        a4_2.p(sQLiteConnection, "DROP TABLE IF EXISTS `epg_program_table`");
    }

    /**
     * Left empty, so this hook adds no work on the connection.
     */
    @Override
    public final void r(SQLiteConnection sQLiteConnection) {
    }

    // Sets up the table modification log used for invalidation tracking, unless the connection is query-only.
    @Override
    public final void s(SQLiteConnection sQLiteConnection) {
        // Passes the connection field wrapped by SQLiteConnection, not the wrapper itself.
        this.database.initInvalidationTracker(sQLiteConnection.connection);
    }

    // Drops leftover FTS content sync triggers before migrating.
    @Override
    public final void u(SQLiteConnection sQLiteConnection) {
        // Works on the wrapped connection field, the same one that s hands to the database.
        DBUtil.dropFtsSyncTriggers(sQLiteConnection.connection);
    }

    /**
     * Left empty, so this hook adds no work on the connection.
     */
    @Override
    public final void t(SQLiteConnection sQLiteConnection) {
    }

    // Compares each table's expected columns and indices with the ones found in the database.
    @Override
    public final ValidationResult v(SQLiteConnection sQLiteConnection) {
        // Each table block below follows the same steps: fill a map of expected columns, build two
        // sets, wrap them in a TableInfo, read the real table and compare. The map's initial
        // capacity equals the table's column count, here 10.
        Map linkedHashMap = new HashMap(10);
        // The first argument is 1 only for the column named in the table's PRIMARY KEY, and the
        // boolean mirrors NOT NULL; live_table declares channelId without NOT NULL, so it is false
        // here, while the same column in live_stream_history_table is true.
        linkedHashMap.put("channelId", new ColumnInfo(1, "channelId", "INTEGER", null, false, 1));
        linkedHashMap.put("streamDisplayName", new ColumnInfo(0, "streamDisplayName", "TEXT", null, false, 1));
        linkedHashMap.put("categoryId", new ColumnInfo(0, "categoryId", "INTEGER", null, false, 1));
        linkedHashMap.put("streamIcon", new ColumnInfo(0, "streamIcon", "TEXT", null, false, 1));
        linkedHashMap.put("viewOrder", new ColumnInfo(0, "viewOrder", "INTEGER", null, false, 1));
        linkedHashMap.put("tvArchive", new ColumnInfo(0, "tvArchive", "INTEGER", null, true, 1));
        linkedHashMap.put("hasEPG", new ColumnInfo(0, "hasEPG", "INTEGER", null, true, 1));
        linkedHashMap.put("streamUrl", new ColumnInfo(0, "streamUrl", "TEXT", null, false, 1));
        // The default is given as the SQL literal text exactly as it follows DEFAULT in a, quotes
        // included; isFavorite below carries the text 0 in the same way.
        linkedHashMap.put("epgChannelId", new ColumnInfo(0, "epgChannelId", "TEXT", "''", false, 1));
        linkedHashMap.put("isFavorite", new ColumnInfo(0, "isFavorite", "INTEGER", "0", true, 1));
        // In every block the first set is left empty and the second holds the expected indices;
        // live_table has no CREATE INDEX in a, so both stay empty here.
        final Set linkedHashSet = new HashSet(0);
        final Set linkedHashSet2 = new HashSet(0);
        TableInfo infoLive = new TableInfo("live_table", linkedHashMap, linkedHashSet, linkedHashSet2);
        // Reads the description of the table with the same name from the open connection, so the
        // comparison is against what is on disk, not against a's statements.
        TableInfo infoLive2 = TableInfo.read(sQLiteConnection, "live_table");
        // The comparison returns at the first table whose descriptions differ, so when several
        // tables differ only the earliest one in this order is reported.
        if (!infoLive.equals(infoLive2)) {
            // The message gives the table name, the model class in parentheses, then the expected
            // description and the found one, each after its own label line.
            return new ValidationResult(false, "live_table(com.britetro.mobaravip.data.model.LiveStream).\n Expected:\n" + infoLive + "\n Found:\n" + infoLive2);
        }
        // In this table viewOrder is TEXT and parent is INTEGER, so the type strings must follow
        // this table's own CREATE statement rather than live_table's.
        Map linkedHashMap2 = new HashMap(6);
        linkedHashMap2.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
        linkedHashMap2.put("categoryName", new ColumnInfo(0, "categoryName", "TEXT", null, false, 1));
        linkedHashMap2.put("viewOrder", new ColumnInfo(0, "viewOrder", "TEXT", null, false, 1));
        linkedHashMap2.put("isLocked", new ColumnInfo(0, "isLocked", "INTEGER", null, false, 1));
        linkedHashMap2.put("parent", new ColumnInfo(0, "parent", "INTEGER", null, false, 1));
        linkedHashMap2.put("categoryIcon", new ColumnInfo(0, "categoryIcon", "TEXT", null, false, 1));
        final Set linkedHashSet3 = new HashSet(0);
        final Set linkedHashSet4 = new HashSet(0);
        TableInfo infoLiveCat = new TableInfo("liveCat_table", linkedHashMap2, linkedHashSet3, linkedHashSet4);
        TableInfo infoLiveCat2 = TableInfo.read(sQLiteConnection, "liveCat_table");
        if (!infoLiveCat.equals(infoLiveCat2)) {
            return new ValidationResult(false, "liveCat_table(com.britetro.mobaravip.data.model.LiveCategory).\n Expected:\n" + infoLiveCat + "\n Found:\n" + infoLiveCat2);
        }
        // Eleven columns; added, favorite and watched are NOT NULL with the default text 0, so
        // they read true with "0" here.
        Map linkedHashMap3 = new HashMap(11);
        linkedHashMap3.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
        linkedHashMap3.put("title", new ColumnInfo(0, "title", "TEXT", null, false, 1));
        linkedHashMap3.put("categoryId", new ColumnInfo(0, "categoryId", "TEXT", null, false, 1));
        linkedHashMap3.put("icon", new ColumnInfo(0, "icon", "TEXT", null, false, 1));
        linkedHashMap3.put("viewOrder", new ColumnInfo(0, "viewOrder", "TEXT", null, false, 1));
        linkedHashMap3.put("rating", new ColumnInfo(0, "rating", "TEXT", null, false, 1));
        linkedHashMap3.put("streamUrl", new ColumnInfo(0, "streamUrl", "TEXT", null, false, 1));
        linkedHashMap3.put("containerExtension", new ColumnInfo(0, "containerExtension", "TEXT", "''", false, 1));
        linkedHashMap3.put("added", new ColumnInfo(0, "added", "INTEGER", "0", true, 1));
        linkedHashMap3.put("favorite", new ColumnInfo(0, "favorite", "INTEGER", "0", true, 1));
        linkedHashMap3.put("watched", new ColumnInfo(0, "watched", "INTEGER", "0", true, 1));
        final Set linkedHashSet5 = new HashSet(0);
        final Set linkedHashSet6 = new HashSet(0);
        TableInfo infoMovie = new TableInfo("movie_table", linkedHashMap3, linkedHashSet5, linkedHashSet6);
        TableInfo infoMovie2 = TableInfo.read(sQLiteConnection, "movie_table");
        if (!infoMovie.equals(infoMovie2)) {
            return new ValidationResult(false, "movie_table(com.britetro.mobaravip.data.model.Movie).\n Expected:\n" + infoMovie + "\n Found:\n" + infoMovie2);
        }
        Map linkedHashMap4 = new HashMap(6);
        linkedHashMap4.put("catId", new ColumnInfo(1, "catId", "TEXT", null, true, 1));
        linkedHashMap4.put("catName", new ColumnInfo(0, "catName", "TEXT", null, false, 1));
        linkedHashMap4.put("isLocked", new ColumnInfo(0, "isLocked", "INTEGER", null, false, 1));
        linkedHashMap4.put("catOrder", new ColumnInfo(0, "catOrder", "TEXT", null, false, 1));
        linkedHashMap4.put("parentId", new ColumnInfo(0, "parentId", "TEXT", null, false, 1));
        linkedHashMap4.put("categoryIcon", new ColumnInfo(0, "categoryIcon", "TEXT", null, false, 1));
        final Set linkedHashSet7 = new HashSet(0);
        final Set linkedHashSet8 = new HashSet(0);
        TableInfo infoMovieCat = new TableInfo("movie_Cat_table", linkedHashMap4, linkedHashSet7, linkedHashSet8);
        TableInfo infoMovieCat2 = TableInfo.read(sQLiteConnection, "movie_Cat_table");
        if (!infoMovieCat.equals(infoMovieCat2)) {
            return new ValidationResult(false, "movie_Cat_table(com.britetro.mobaravip.data.model.MovieCategory).\n Expected:\n" + infoMovieCat + "\n Found:\n" + infoMovieCat2);
        }
        // viewOrder is INTEGER NOT NULL with no default, so here it is true with a null default,
        // while favorite and watched carry "0".
        Map linkedHashMap5 = new HashMap(14);
        linkedHashMap5.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
        linkedHashMap5.put("title", new ColumnInfo(0, "title", "TEXT", null, false, 1));
        linkedHashMap5.put("icon", new ColumnInfo(0, "icon", "TEXT", null, false, 1));
        linkedHashMap5.put("categoryId", new ColumnInfo(0, "categoryId", "TEXT", null, false, 1));
        linkedHashMap5.put("genre", new ColumnInfo(0, "genre", "TEXT", null, false, 1));
        linkedHashMap5.put("plot", new ColumnInfo(0, "plot", "TEXT", null, false, 1));
        linkedHashMap5.put("cast", new ColumnInfo(0, "cast", "TEXT", null, false, 1));
        linkedHashMap5.put("rating", new ColumnInfo(0, "rating", "TEXT", null, false, 1));
        linkedHashMap5.put("director", new ColumnInfo(0, "director", "TEXT", null, false, 1));
        linkedHashMap5.put("releaseDate", new ColumnInfo(0, "releaseDate", "TEXT", null, false, 1));
        linkedHashMap5.put("viewOrder", new ColumnInfo(0, "viewOrder", "INTEGER", null, true, 1));
        linkedHashMap5.put("lastModified", new ColumnInfo(0, "lastModified", "TEXT", "''", false, 1));
        linkedHashMap5.put("favorite", new ColumnInfo(0, "favorite", "INTEGER", "0", true, 1));
        linkedHashMap5.put("watched", new ColumnInfo(0, "watched", "INTEGER", "0", true, 1));
        final Set linkedHashSet9 = new HashSet(0);
        final Set linkedHashSet10 = new HashSet(0);
        TableInfo infoSeries = new TableInfo("series_table", linkedHashMap5, linkedHashSet9, linkedHashSet10);
        TableInfo infoSeries2 = TableInfo.read(sQLiteConnection, "series_table");
        if (!infoSeries.equals(infoSeries2)) {
            return new ValidationResult(false, "series_table(com.britetro.mobaravip.data.model.Series).\n Expected:\n" + infoSeries + "\n Found:\n" + infoSeries2);
        }
        Map linkedHashMap6 = new HashMap(6);
        linkedHashMap6.put("catId", new ColumnInfo(1, "catId", "TEXT", null, true, 1));
        linkedHashMap6.put("catName", new ColumnInfo(0, "catName", "TEXT", null, false, 1));
        linkedHashMap6.put("isLocked", new ColumnInfo(0, "isLocked", "INTEGER", null, false, 1));
        linkedHashMap6.put("catOrder", new ColumnInfo(0, "catOrder", "TEXT", null, false, 1));
        linkedHashMap6.put("parentId", new ColumnInfo(0, "parentId", "TEXT", null, false, 1));
        linkedHashMap6.put("categoryIcon", new ColumnInfo(0, "categoryIcon", "TEXT", null, false, 1));
        final Set linkedHashSet11 = new HashSet(0);
        final Set linkedHashSet12 = new HashSet(0);
        TableInfo infoSeriesCat = new TableInfo("seriesCat_table", linkedHashMap6, linkedHashSet11, linkedHashSet12);
        TableInfo infoSeriesCat2 = TableInfo.read(sQLiteConnection, "seriesCat_table");
        if (!infoSeriesCat.equals(infoSeriesCat2)) {
            return new ValidationResult(false, "seriesCat_table(com.britetro.mobaravip.data.model.SeriesCategory).\n Expected:\n" + infoSeriesCat + "\n Found:\n" + infoSeriesCat2);
        }
        // Both id here and the AUTOINCREMENT ids of the two later tables are expected as INTEGER,
        // primary key and not null.
        Map linkedHashMap7 = new HashMap(6);
        linkedHashMap7.put("id", new ColumnInfo(1, "id", "INTEGER", null, true, 1));
        linkedHashMap7.put("itemId", new ColumnInfo(0, "itemId", "TEXT", null, false, 1));
        linkedHashMap7.put("itemGroup", new ColumnInfo(0, "itemGroup", "TEXT", null, false, 1));
        linkedHashMap7.put("itemType", new ColumnInfo(0, "itemType", "TEXT", null, false, 1));
        linkedHashMap7.put("itemValue", new ColumnInfo(0, "itemValue", "TEXT", null, false, 1));
        linkedHashMap7.put("timestamp", new ColumnInfo(0, "timestamp", "INTEGER", null, false, 1));
        final Set linkedHashSet13 = new HashSet(0);
        // Capacity 6 matches the six CREATE INDEX statements a runs for item_settings_table, and
        // each name must equal the name used there.
        final Set linkedHashSet14 = new HashSet(6);
        // Each IndexInfo gets the index name, the unique flag, the column list and one "ASC" per
        // column, so both lists always have the same length.
        linkedHashSet14.add(new IndexInfo("index_item_settings_table_itemId", false, Arrays.asList(new String[]{"itemId"}), Arrays.asList(new String[]{"ASC"})));
        linkedHashSet14.add(new IndexInfo("index_item_settings_table_itemGroup", false, Arrays.asList(new String[]{"itemGroup"}), Arrays.asList(new String[]{"ASC"})));
        linkedHashSet14.add(new IndexInfo("index_item_settings_table_itemType", false, Arrays.asList(new String[]{"itemType"}), Arrays.asList(new String[]{"ASC"})));
        linkedHashSet14.add(new IndexInfo("index_item_settings_table_itemValue", false, Arrays.asList(new String[]{"itemValue"}), Arrays.asList(new String[]{"ASC"})));
        // The only unique index of this table, so the flag is true; three columns give three "ASC"
        // entries, 3 and 3.
        linkedHashSet14.add(new IndexInfo("index_item_settings_table_itemId_itemGroup_itemType", true, Arrays.asList(new String[]{"itemId", "itemGroup", "itemType"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
        linkedHashSet14.add(new IndexInfo("index_item_settings_table_itemGroup_itemType_itemValue", false, Arrays.asList(new String[]{"itemGroup", "itemType", "itemValue"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
        TableInfo infoItemSettings = new TableInfo("item_settings_table", linkedHashMap7, linkedHashSet13, linkedHashSet14);
        TableInfo infoItemSettings2 = TableInfo.read(sQLiteConnection, "item_settings_table");
        if (!infoItemSettings.equals(infoItemSettings2)) {
            return new ValidationResult(false, "item_settings_table(com.britetro.mobaravip.data.model.ItemSettings).\n Expected:\n" + infoItemSettings + "\n Found:\n" + infoItemSettings2);
        }
        // Fifteen columns; contentId, contentType and lastWatchedTimestamp are true without
        // defaults, and watchPercent and contentPosition are true with "0".
        Map linkedHashMap8 = new HashMap(15);
        linkedHashMap8.put("id", new ColumnInfo(1, "id", "INTEGER", null, true, 1));
        linkedHashMap8.put("contentId", new ColumnInfo(0, "contentId", "TEXT", null, true, 1));
        linkedHashMap8.put("title", new ColumnInfo(0, "title", "TEXT", null, false, 1));
        linkedHashMap8.put("categoryId", new ColumnInfo(0, "categoryId", "TEXT", null, false, 1));
        linkedHashMap8.put("backdrop", new ColumnInfo(0, "backdrop", "TEXT", null, false, 1));
        linkedHashMap8.put("icon", new ColumnInfo(0, "icon", "TEXT", null, false, 1));
        linkedHashMap8.put("rating", new ColumnInfo(0, "rating", "TEXT", null, false, 1));
        linkedHashMap8.put("genre", new ColumnInfo(0, "genre", "TEXT", null, false, 1));
        linkedHashMap8.put("contentType", new ColumnInfo(0, "contentType", "TEXT", null, true, 1));
        linkedHashMap8.put("watchPercent", new ColumnInfo(0, "watchPercent", "INTEGER", "0", true, 1));
        linkedHashMap8.put("contentPosition", new ColumnInfo(0, "contentPosition", "INTEGER", "0", true, 1));
        linkedHashMap8.put("lastWatchedTimestamp", new ColumnInfo(0, "lastWatchedTimestamp", "INTEGER", null, true, 1));
        linkedHashMap8.put("lastEpisodeId", new ColumnInfo(0, "lastEpisodeId", "TEXT", null, false, 1));
        linkedHashMap8.put("seasonId", new ColumnInfo(0, "seasonId", "TEXT", null, false, 1));
        linkedHashMap8.put("episodeNum", new ColumnInfo(0, "episodeNum", "TEXT", null, false, 1));
        final Set linkedHashSet16 = new HashSet(0);
        // Three indices, of which only the contentId and contentType pair is unique, matching the
        // one CREATE UNIQUE INDEX for this table in a.
        final Set linkedHashSet17 = new HashSet(3);
        linkedHashSet17.add(new IndexInfo("index_watch_history_table_contentId_contentType", true, Arrays.asList(new String[]{"contentId", "contentType"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        linkedHashSet17.add(new IndexInfo("index_watch_history_table_lastWatchedTimestamp", false, Arrays.asList(new String[]{"lastWatchedTimestamp"}), Arrays.asList(new String[]{"ASC"})));
        linkedHashSet17.add(new IndexInfo("index_watch_history_table_contentType", false, Arrays.asList(new String[]{"contentType"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoWatchHistory = new TableInfo("watch_history_table", linkedHashMap8, linkedHashSet16, linkedHashSet17);
        TableInfo infoWatchHistory2 = TableInfo.read(sQLiteConnection, "watch_history_table");
        if (!infoWatchHistory.equals(infoWatchHistory2)) {
            return new ValidationResult(false, "watch_history_table(com.britetro.mobaravip.data.model.WatchHistory).\n Expected:\n" + infoWatchHistory + "\n Found:\n" + infoWatchHistory2);
        }
        // Nine columns; channelId here is true, in contrast to live_table's false.
        Map linkedHashMap9 = new HashMap(9);
        linkedHashMap9.put("channelId", new ColumnInfo(1, "channelId", "INTEGER", null, true, 1));
        linkedHashMap9.put("streamDisplayName", new ColumnInfo(0, "streamDisplayName", "TEXT", null, false, 1));
        linkedHashMap9.put("categoryId", new ColumnInfo(0, "categoryId", "INTEGER", null, false, 1));
        linkedHashMap9.put("streamIcon", new ColumnInfo(0, "streamIcon", "TEXT", null, false, 1));
        linkedHashMap9.put("viewOrder", new ColumnInfo(0, "viewOrder", "INTEGER", null, false, 1));
        linkedHashMap9.put("tvArchive", new ColumnInfo(0, "tvArchive", "INTEGER", null, true, 1));
        linkedHashMap9.put("hasEPG", new ColumnInfo(0, "hasEPG", "INTEGER", null, true, 1));
        linkedHashMap9.put("streamUrl", new ColumnInfo(0, "streamUrl", "TEXT", null, false, 1));
        linkedHashMap9.put("lastOpenedTimestamp", new ColumnInfo(0, "lastOpenedTimestamp", "INTEGER", null, true, 1));
        final Set linkedHashSet18 = new HashSet(0);
        final Set linkedHashSet19 = new HashSet(1);
        // Arrays.asList with a bare string builds the same one-element list as the new String[]
        // form used in the other blocks.
        linkedHashSet19.add(new IndexInfo("index_live_stream_history_table_lastOpenedTimestamp", false, Arrays.asList("lastOpenedTimestamp"), Arrays.asList("ASC")));
        TableInfo infoLiveHistory = new TableInfo("live_stream_history_table", linkedHashMap9, linkedHashSet18, linkedHashSet19);
        TableInfo infoLiveHistory2 = TableInfo.read(sQLiteConnection, "live_stream_history_table");
        if (!infoLiveHistory.equals(infoLiveHistory2)) {
            return new ValidationResult(false, "live_stream_history_table(com.britetro.mobaravip.data.model.LiveStreamHistory).\n Expected:\n" + infoLiveHistory + "\n Found:\n" + infoLiveHistory2);
        }
        // Six columns with episodeId as the TEXT primary key; seasonId is the only nullable one.
        Map linkedHashMap10 = new HashMap(6);
        linkedHashMap10.put("episodeId", new ColumnInfo(1, "episodeId", "TEXT", null, true, 1));
        linkedHashMap10.put("seriesId", new ColumnInfo(0, "seriesId", "TEXT", null, true, 1));
        linkedHashMap10.put("seasonId", new ColumnInfo(0, "seasonId", "TEXT", null, false, 1));
        linkedHashMap10.put("watchPercent", new ColumnInfo(0, "watchPercent", "INTEGER", "0", true, 1));
        linkedHashMap10.put("contentPosition", new ColumnInfo(0, "contentPosition", "INTEGER", "0", true, 1));
        linkedHashMap10.put("lastWatchedTimestamp", new ColumnInfo(0, "lastWatchedTimestamp", "INTEGER", null, true, 1));
        final Set linkedHashSet20 = new HashSet(0);
        // Four indices, and the one on episodeId alone is marked unique, as in a's CREATE UNIQUE
        // INDEX for this table.
        final Set linkedHashSet21 = new HashSet(4);
        linkedHashSet21.add(new IndexInfo("index_episode_watch_history_table_episodeId", true, Arrays.asList(new String[]{"episodeId"}), Arrays.asList(new String[]{"ASC"})));
        linkedHashSet21.add(new IndexInfo("index_episode_watch_history_table_seriesId_seasonId", false, Arrays.asList(new String[]{"seriesId", "seasonId"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        linkedHashSet21.add(new IndexInfo("index_episode_watch_history_table_seriesId", false, Arrays.asList(new String[]{"seriesId"}), Arrays.asList(new String[]{"ASC"})));
        linkedHashSet21.add(new IndexInfo("index_episode_watch_history_table_lastWatchedTimestamp", false, Arrays.asList(new String[]{"lastWatchedTimestamp"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoEpisodesHistory = new TableInfo("episode_watch_history_table", linkedHashMap10, linkedHashSet20, linkedHashSet21);
        TableInfo infoEpisodesHistory2 = TableInfo.read(sQLiteConnection, "episode_watch_history_table");
        if (!infoEpisodesHistory.equals(infoEpisodesHistory2)) {
            return new ValidationResult(false, "episode_watch_history_table(com.britetro.mobaravip.data.model.EpisodeWatchHistory).\n Expected:\n" + infoEpisodesHistory + "\n Found:\n" + infoEpisodesHistory2);
        }
        // Six columns; channelId is nullable TEXT and both timestamps are true without defaults.
        Map linkedHashMap11 = new HashMap(6);
        linkedHashMap11.put("id", new ColumnInfo(1, "id", "INTEGER", null, true, 1));
        linkedHashMap11.put("channelId", new ColumnInfo(0, "channelId", "TEXT", null, false, 1));
        linkedHashMap11.put("title", new ColumnInfo(0, "title", "TEXT", null, false, 1));
        linkedHashMap11.put("description", new ColumnInfo(0, "description", "TEXT", null, false, 1));
        linkedHashMap11.put("startTimestamp", new ColumnInfo(0, "startTimestamp", "INTEGER", null, true, 1));
        linkedHashMap11.put("stopTimestamp", new ColumnInfo(0, "stopTimestamp", "INTEGER", null, true, 1));
        final Set linkedHashSet22 = new HashSet(0);
        final Set linkedHashSet23 = new HashSet(1);
        linkedHashSet23.add(new IndexInfo("index_epg_program_table_channelId", false, Arrays.asList(new String[]{"channelId"}), Arrays.asList(new String[]{"ASC"})));
        // The last of the eleven tables, checked in the same order a creates them.
        TableInfo epgProgram = new TableInfo("epg_program_table", linkedHashMap11, linkedHashSet22, linkedHashSet23);
        TableInfo epgProgram2 = TableInfo.read(sQLiteConnection, "epg_program_table");
        if (!epgProgram.equals(epgProgram2)) {
            return new ValidationResult(false, "epg_program_table(com.britetro.mobaravip.data.model.epg.EpgProgram).\n Expected:\n" + epgProgram + "\n Found:\n" + epgProgram2);
        }
        // Reached only when all eleven comparisons found equal descriptions; a successful result
        // carries a null message.
        return new ValidationResult(true, null);
    }
}
