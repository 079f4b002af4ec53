// Stand-in for media3's Extractor (hand-named): a container format reader.
package extraction;

public interface ContainerExtractor {
}
