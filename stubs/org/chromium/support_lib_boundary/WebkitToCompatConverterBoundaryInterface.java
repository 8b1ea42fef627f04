// Stand-in for the web view provider's (Chromium's) androidx.webkit boundary interface of its converter.
package org.chromium.support_lib_boundary;

/**
 * Empty here; the real converter interface declares the conversion methods.
 */
public interface WebkitToCompatConverterBoundaryInterface {
}
