/*
 * Maps a cipher text string to a string, with a default value supplied.
 */
package secret;

public interface Decryptor {
    String decryptOrDefault(String cipherText, String defaultValue);
}
