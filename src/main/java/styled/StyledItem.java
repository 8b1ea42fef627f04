/*
 * Plain mutable holder of a count and an enabled flag.
 */
package styled;

public class StyledItem {
    public int count;
    public boolean enabled;
}
