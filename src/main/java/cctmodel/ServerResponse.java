/*
 * Reads a JSON object from a reader and keeps its nextRequestWaitMillis value; a top-level value
 * that is not an object makes getAsJsonObject throw.
 */
package cctmodel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.Reader;

public final class ServerResponse {
    public final long waitMillis;

    public ServerResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static ServerResponse parse(Reader reader) {
        JsonElement wait = JsonParser.parseReader(reader).getAsJsonObject().get("nextRequestWaitMillis");
        // A missing key gives 0: {} yields 0, and {"nextRequestWaitMillis": 500} yields 500.
        return new ServerResponse(wait == null ? 0 : wait.getAsLong());
    }
}
