// Stand-in for media3's stream extractor (hand-named): one container extractor.
package streams;

import extraction.ContainerExtractor;

public final class StreamExtractor implements ContainerExtractor {
}
