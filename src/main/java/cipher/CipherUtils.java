/*
 * Derives an AES key from three byte arrays with PBKDF2-HMAC-SHA256 and decrypts AES-GCM data
 * whose first 12 bytes are its nonce.
 */
package cipher;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtils {
    public static SecretKey deriveKey(byte[] p1, byte[] p2, byte[] p3, int iterations, byte[] salt)
            throws GeneralSecurityException {
        char[] password = new char[p1.length + p2.length + p3.length];
        int i = 0;
        for (byte[] part : new byte[][] {p1, p2, p3}) {
            for (byte b : part) {
                // Each byte is masked to 0..255 before widening, so byte -1 becomes char 255
                // rather than a sign-extended value.
                password[i++] = (char) (b & 0xFF);
            }
        }
        PBEKeySpec spec = new PBEKeySpec(password, salt, iterations, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        return new SecretKeySpec(key, "AES");
    }

    public static byte[] decrypt(SecretKey key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
        // Bytes 12 onward hold the ciphertext plus the 128-bit tag, so a 40-byte input yields 12
        // plaintext bytes; a tag mismatch throws AEADBadTagException.
        return cipher.doFinal(data, 12, data.length - 12);
    }
}
