/*
 * Empty type with no fields or methods.
 */
package text;

public class CueGroupInfo {
}
