// Stand-in for Glide's ResourceTranscoder: the type of a resource converter.
package app.converter.base;

public interface Converter {
}
