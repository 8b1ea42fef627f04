/*
 * Folds cursor rows into a nested map: the string in column 0 is the outer key, the int in column
 * 1 the inner key, and the long in column 2 the value. The filled map is then wrapped in a
 * MetricsSnapshot.
 */
package storecallbacks;

import android.database.Cursor;
import holders.ValueHolder;
import java.util.HashMap;
import java.util.Map;
import metrics.MetricsSnapshot;
import scheduling.EventStore;
import scheduling.StoreFunction;

public final class CursorHandler implements StoreFunction {
    private final Map<String, Map<Integer, Long>> map;

    public CursorHandler(EventStore store, Map<String, Map<Integer, Long>> map, ValueHolder holder, int kind) {
        this.map = map;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor)obj;
        // Reading starts from wherever the cursor currently sits, so rows it has already passed
        // are skipped.
        while (cursor.moveToNext()) {
            // A repeated string and int pair overwrites the earlier long; rows ('a',1,4) then
            // ('a',1,9) leave a mapped to {1=9}.
            map.computeIfAbsent(cursor.getString(0), source -> new HashMap<>()).put(cursor.getInt(1), cursor.getLong(2));
        }
        return new MetricsSnapshot(map);
    }
}
