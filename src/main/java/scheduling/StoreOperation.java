/*
 * Deletes every row of log_event_dropped in the given database and returns null.
 */
package scheduling;

import android.database.sqlite.SQLiteDatabase;

public final class StoreOperation implements StoreFunction {
    public StoreOperation(EventStore store, int kind) {
    }

    @Override
    public Object apply(Object obj) {
        ((SQLiteDatabase)obj).delete("log_event_dropped", null, null);
        return null;
    }
}
