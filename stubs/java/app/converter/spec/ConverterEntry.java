// Stand-in for Glide's DecodePath: data, resource and transcode classes with their decoders and converter.
package app.converter.spec;

import app.converter.base.Converter;

import java.util.List;

/**
 * Only holds its arguments; Glide's DecodePath also decodes with them.
 */
public final class ConverterEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decoders;
    public final Converter converter;
    public final Object listPool;

    public ConverterEntry(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, Converter converter, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.converter = converter;
        this.listPool = listPool;
    }
}
