/*
 * Mutable string bag holding a value, transId, token and kind.
 */
package support;

public class SignParams {
    public String value;
    public String transId;
    public String token;
    public String kind;
}
