package dao;

import app.data.db.DataHolder;
import app.data.db.TableInsertAdapter;
import app.data.db.SpanTracker;

import kotlin.jvm.functions.Function1;

/**
 * Inserts (or replaces) an entity or a list of entities through the insert adapter of the DAO
 * that kind names: 0 EPG programs, 1 episode watch history, 2 live categories, 3 live streams, 4 live
 * stream history, 5 movie categories, 6 movies, 7 series categories, 8 series, 9 watch history.
 */
public final class WriteTask implements Function1<Object, Object> {
    public final Object dao;
    public final int kind;
    public final Object item;

    public WriteTask(Object dao, int kind, Object item) {
        this.dao = dao;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object connection) {
        TableInsertAdapter adapter;
        // The kind picks the cast. A dao of any other class than the kind names throws
        // ClassCastException. Any kind outside 0 to 8, negative ones included, goes to the watch
        // history DAO.
        switch (kind) {
            case 0:
                adapter = ((DataHolder) dao).insertAdapter;
                break;
            case 1:
                adapter = ((SpanTracker) dao).insertAdapter;
                break;
            case 2:
                adapter = ((LiveCategoryDao) dao).insertAdapter;
                break;
            case 3:
                adapter = ((LiveDao) dao).insertAdapter;
                break;
            case 4:
                adapter = ((HistoryDao) dao).insertAdapter;
                break;
            case 5:
                adapter = ((MovieCategoryDao) dao).insertAdapter;
                break;
            case 6:
                adapter = ((MovieDao) dao).insertAdapter;
                break;
            case 7:
                adapter = ((SeriesCategoryDao) dao).insertAdapter;
                break;
            case 8:
                adapter = ((SeriesDao) dao).insertAdapter;
                break;
            default:
                adapter = ((WatchHistoryDao) dao).insertAdapter;
                break;
        }
        // The write runs on the connection passed in, which must be an a_2 or the cast throws.
        adapter.q((m2.a_2) connection, item);
        // Returns Unit, so nothing about the write is reported back to the caller.
        return kotlin.Unit.INSTANCE;
    }
}
