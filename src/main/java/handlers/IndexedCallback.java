/*
 * Reads the distinct backend names of contexts that have at least one event from the event
 * database and returns them as TransportTarget objects.
 */
package handlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import runtime.TransportTarget;
import scheduling.EventStore;
import scheduling.StoreFunction;

public final class IndexedCallback implements StoreFunction {
    public Object reply;

    public IndexedCallback(int kind) {
    }

    @Override
    public Object apply(Object obj) {
        // The join drops contexts without events and DISTINCT keeps one row per backend;
        // withCursor closes the cursor even if reading fails.
        return EventStore.withCursor(((SQLiteDatabase)obj).rawQuery("SELECT DISTINCT c.backend_name FROM transport_contexts c JOIN events e ON e.context_id = c._id", new String[0]), rows -> {
            Cursor cursor = (Cursor)rows;
            List<TransportTarget> targets = new ArrayList<>();
            while (cursor.moveToNext()) {
                targets.add(new TransportTarget(cursor.getString(0)));
            }
            return targets;
        });
    }

    public void handle(Object reply) {
        this.reply = reply;
    }
}
