/*
 * Immutable holder for a single uid string, set at construction.
 */
package authinternal;

public class FactorInfo {
    public final String uid;

    public FactorInfo(String uid) {
        this.uid = uid;
    }
}
