// Stand-in for media3's chunked-stream extractor (hand-named): one container extractor.
package chunks;

import extraction.ContainerExtractor;

public final class ChunkExtractor implements ContainerExtractor {
}
