/*
 * Describes a font provider request: the provider authority, its package, the query string, and a
 * list of acceptable certificate sets, each set a list of raw byte arrays.
 */
package support;

import java.util.List;

public class FontQuery {
    public final String authority;
    public final String packageName;
    public final String query;
    public final List<List<byte[]>> certificates;

    public FontQuery(String authority, String packageName, String query, List<List<byte[]>> certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
