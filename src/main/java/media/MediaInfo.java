/*
 * Declares an empty class with no fields or methods.
 */
package media;

public class MediaInfo {
}
