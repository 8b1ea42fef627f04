/*
 * Two renderer values: LEGACY has ordinal 0 and LATEST has ordinal 1.
 */
package maps;

public enum RendererChoice {
    LEGACY,
    LATEST
}
