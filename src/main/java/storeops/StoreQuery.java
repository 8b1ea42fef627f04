/*
 * Deletes events whose timestamp is below a cutoff, together with their metadata rows, and returns
 * how many event rows were removed.
 */
package storeops;

import android.database.sqlite.SQLiteDatabase;
import scheduling.EventStore;
import scheduling.StoreFunction;

public final class StoreQuery implements StoreFunction {
    private final String[] cutoff;

    public StoreQuery(EventStore store, int kind, long cutoff) {
        // The cutoff is bound as a string argument that both statements share.
        this.cutoff = new String[] {String.valueOf(cutoff)};
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase)obj;
        // Metadata goes first because its subquery needs the event rows that the next statement
        // deletes.
        database.execSQL("DELETE FROM event_metadata WHERE event_id IN (SELECT _id FROM events WHERE timestamp_ms < ?)", cutoff);
        return database.delete("events", "timestamp_ms < ?", cutoff);
    }
}
