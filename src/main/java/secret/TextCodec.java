/*
 * Turns a hex string into bytes, two digits per byte, and rejects odd lengths and non-hex
 * characters.
 */
package secret;

public final class TextCodec {
    public static byte[] decode(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("not hex");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i++) {
            int v = Character.digit(hex.charAt(i), 16);
            if (v < 0) {
                throw new IllegalArgumentException("not hex");
            }
            // Even indexes fill the high nibble and odd indexes the low one, so "0a" gives the
            // byte 0x0A.
            out[i / 2] |= v << (i % 2 == 0 ? 4 : 0);
        }
        return out;
    }
}
