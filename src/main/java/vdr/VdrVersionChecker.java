/*
 * Global volatile switch, on by default and read through isVersionCheckEnabled; localVersion is a
 * separate per-instance string.
 */
package vdr;

public class VdrVersionChecker {
    public static volatile boolean versionCheckEnabled = true;

    public String localVersion;

    public static boolean isVersionCheckEnabled() {
        return versionCheckEnabled;
    }
}
