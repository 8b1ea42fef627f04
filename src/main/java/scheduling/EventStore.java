/*
 * Wraps an SQLite database of transport contexts, events, event metadata and dropped-event counts,
 * and creates these tables on construction. Work runs through inTransaction, which commits only
 * when the function returns normally, and through withCursor, which always closes its cursor.
 */
package scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import time.TimeSource;

public final class EventStore {
    public final TimeSource clock;
    public final Config config;
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database, TimeSource clock, Config config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
        // IF NOT EXISTS makes repeated construction on the same database harmless; backend_name is
        // UNIQUE, so each backend has one row.
        database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL UNIQUE)");
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, timestamp_ms INTEGER NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        // The composite key allows one count row per pair of log source and reason.
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public Object inTransaction(StoreFunction function) {
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            // Reached only if apply returns; an exception skips this line, so endTransaction rolls
            // everything back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static final class Config {
        public final long cleanUpAgeMillis;

        public Config(long cleanUpAgeMillis) {
            this.cleanUpAgeMillis = cleanUpAgeMillis;
        }
    }
}
