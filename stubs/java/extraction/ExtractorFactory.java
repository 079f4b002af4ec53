// Stand-in for media3's ExtractorsFactory (hand-named): hands out the extractors to try.
package extraction;

public interface ExtractorFactory {
    ContainerExtractor[] createExtractors();
}
