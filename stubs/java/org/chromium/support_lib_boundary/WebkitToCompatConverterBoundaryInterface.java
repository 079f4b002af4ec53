// Stand-in for the WebView provider's converter boundary; only its type is used.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
