// Stand-in for the web view provider's (Chromium's) androidx.webkit boundary interface of its statics.
package org.chromium.support_lib_boundary;

/**
 * Empty here; the real boundary interface declares safe-browsing and other static methods.
 */
public interface StaticsBoundaryInterface {
}
