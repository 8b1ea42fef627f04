/*
 * Runs TaskDispatcher jobs against an EventStore over an in-memory SQLite database, with the clock
 * fixed at 10000 and a config value of 3000. The jobs cover deleting old events, reading and
 * resetting dropped counts, scheduling uploads per context, grouping metadata, and posting a
 * gzipped batch to a local HTTP server.
 */
package tests;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.channel.TaskDispatcher;
import cct.HttpRequest;
import cct.HttpResponse;
import cct.TransportBackend;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.zip.GZIPInputStream;
import metrics.MetricsSnapshot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import runtime.TransportTarget;
import scheduling.EventMetadata;
import scheduling.EventStore;
import uploader.WorkInitializer;
import uploader.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class EventStoreJobsTest {
    /**
     * db is declared first because the store is built over it; the tests insert into tables they
     * never create, so the store is expected to set up the schema.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    private final EventStore store = new EventStore(db, () -> 10_000L, new EventStore.Config(3_000L));

    /**
     * Reads the first column of the first row as a long, for COUNT queries; try-with-resources
     * closes the cursor.
     */
    private long count(String sql) {
        try (Cursor c = db.rawQuery(sql, new String[0])) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void cleanupDeletesOldEvents() {
        // Now 10000 minus 3000 gives a cutoff of 7000, so ids 1 and 2 (5000 and 6999) are deleted
        // and id 3 at 8000 stays.
        db.execSQL("INSERT INTO events (_id, context_id, timestamp_ms) VALUES (1, 1, 5000), (2, 1, 6999), (3, 1, 8000)");
        // Kind 20 returns the number of event rows deleted.
        assertEquals(2, new TaskDispatcher(store, 20).compute());
        assertEquals(1, count("SELECT COUNT(*) FROM events"));
    }

    @Test
    public void metricsReadDroppedCounts() {
        // Each row supplies a source string, an int key and a long count.
        db.execSQL("INSERT INTO log_event_dropped VALUES ('a', 1, 4), ('a', 2, 5), ('b', 1, 6)");
        MetricsSnapshot s = (MetricsSnapshot) new TaskDispatcher(store, 22).compute();
        // Counts must be nested by source and then by key: a holds keys 1 and 2, and b holds key
        // 1.
        assertEquals(Long.valueOf(5), s.droppedCounts.get("a").get(2));
        assertEquals(Long.valueOf(6), s.droppedCounts.get("b").get(1));
        assertEquals(2, s.droppedCounts.get("a").size());
    }

    @Test
    public void storeOperationResetsDroppedCounts() {
        db.execSQL("INSERT INTO log_event_dropped VALUES ('a', 1, 4)");
        // Kind 21 on a WorkScheduler returns null and must leave no row with a positive dropped
        // count.
        assertNull(new TaskDispatcher(new WorkScheduler(store), 21).compute());
        assertEquals(0, count("SELECT COUNT(*) FROM log_event_dropped WHERE events_dropped_count > 0"));
    }

    @Test
    public void schedulesUploadPerContextWithEvents() {
        // Context 1 has two stored events and context 2 has none.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct'), (2, 'idle')");
        db.execSQL("INSERT INTO events (_id, context_id, timestamp_ms) VALUES (1, 1, 1), (2, 1, 2)");
        WorkScheduler scheduler = new WorkScheduler(store);
        new TaskDispatcher(new WorkInitializer(store, scheduler), 0).compute();
        // Only the context with events is scheduled, once, with attempt 1 and keyed by its backend
        // name.
        assertEquals(Map.of(new TransportTarget("cct"), 1), scheduler.pending);
    }

    @Test
    public void groupsMetadataRowsByEvent() {
        // Two metadata rows belong to event 1 and one to event 2.
        db.execSQL("INSERT INTO event_metadata VALUES (1, 'k', 'v'), (1, 'k2', 'v2'), (2, 'x', 'y')");
        Map<Long, Set<EventMetadata>> map = new HashMap<>();
        // Kind 0 on a map groups cursor rows by event id into sets of EventMetadata.
        new TaskDispatcher(map, 0).apply(db.rawQuery("SELECT event_id, name, value FROM event_metadata", new String[0]));
        assertEquals(Set.of(new EventMetadata("k", "v"), new EventMetadata("k2", "v2")), map.get(1L));
        assertEquals(Set.of(new EventMetadata("x", "y")), map.get(2L));
    }

    @Test
    public void postsGzippedBatchAndReadsAnswers() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> bodies = new ArrayList<>();
        server.createContext("/", ex -> {
            // The handler decompresses each body and records it together with the API key header,
            // so the test sees exactly what was sent.
            try (InputStream in = new GZIPInputStream(ex.getRequestBody())) {
                bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8) + "|" + ex.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            }
            String p = ex.getRequestURI().getPath();
            byte[] out = "{\"nextRequestWaitMillis\":1234}".getBytes(StandardCharsets.UTF_8);
            // /moved answers 302 with a Location header, /ok answers 200 with a JSON wait hint,
            // and any other path answers 404.
            if (p.equals("/moved")) ex.getResponseHeaders().add("Location", "http://127.0.0.1/new");
            int code = p.equals("/ok") ? 200 : p.equals("/moved") ? 302 : 404;
            // A length of -1 sends headers with no response body.
            ex.sendResponseHeaders(code, code == 200 ? out.length : -1);
            if (code == 200) ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        TaskDispatcher td = new TaskDispatcher(new TransportBackend(5000), 19);
        try {
            HttpResponse ok = (HttpResponse) td.apply(new HttpRequest(new URL(base + "/ok"), "key", Map.of("n", 1)));
            assertEquals(200, ok.code);
            // The nextRequestWaitMillis field of the JSON reply must be parsed into waitMillis.
            assertEquals(1234L, ok.waitMillis);
            // The payload map must arrive as gzipped JSON, with the key sent in the header.
            assertEquals("{\"n\":1}|key", bodies.get(0));
            HttpResponse moved = (HttpResponse) td.apply(new HttpRequest(new URL(base + "/moved"), null, Map.of()));
            assertEquals(302, moved.code);
            // A redirect is returned with its Location as redirectUrl instead of being followed.
            assertEquals(new URL("http://127.0.0.1/new"), moved.redirectUrl);
            // A 404 comes back as a response code, not as an exception.
            assertEquals(404, ((HttpResponse) td.apply(new HttpRequest(new URL(base + "/x"), null, Map.of()))).code);
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }
}
