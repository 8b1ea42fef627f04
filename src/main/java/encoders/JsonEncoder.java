/*
 * Writes an object as JSON into a writer with Gson.
 */
package encoders;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import java.io.IOException;
import java.io.Writer;

public class JsonEncoder {
    private final Gson gson = new Gson();

    public void encode(Object value, Writer writer) throws EncodeFailure, IOException {
        try {
            gson.toJson(value, writer);
        } catch (JsonIOException exception) {
            // Gson reports writer failures as JsonIOException; this turns them into the checked
            // EncodeFailure, naming the value's class.
            throw new EncodeFailure("Couldn't encode " + value.getClass().getName() + " as JSON", exception);
        }
        // Flushed only after a successful write, so buffered output reaches its target.
        writer.flush();
    }
}
