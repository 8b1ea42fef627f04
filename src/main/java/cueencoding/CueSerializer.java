/*
 * Packs a duration and each cue's text into bytes; no other Cue field is written.
 */
package cueencoding;

import cue.Cue;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

public class CueSerializer {
    public static byte[] serialize(List<Cue> cues, long durationUs) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (Cue cue : cues) {
                // writeUTF adds a 2-byte length prefix, so a single cue "Hi" totals 8 + 4 + 2 + 2
                // = 16 bytes.
                out.writeUTF(String.valueOf(cue.text));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Taken only after try-with-resources has closed and flushed the stream.
        return bytes.toByteArray();
    }
}
