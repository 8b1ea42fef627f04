/*
 * Reads big-endian values from a byte array while tracking a position.
 */
package mediautil;

public class ByteParser {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /**
     * Sets position back to 0, so reading restarts at the start of the new data.
     */
    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readInt() {
        // Each byte is masked to stop sign extension, so the bytes 00 00 01 02 read as 258.
        int v = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return v;
    }

    public void skipBytes(int n) {
        position += n;
    }
}
