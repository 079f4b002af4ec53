// Stand-in for media3's fallback extractor (hand-named): one container extractor.
package fallback;

import extraction.ContainerExtractor;

public final class FallbackExtractor implements ContainerExtractor {
}
