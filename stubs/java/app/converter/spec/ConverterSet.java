// Stand-in for Glide's LoadPath: data, resource and transcode classes with their decode paths.
package app.converter.spec;

import java.util.List;

public final class ConverterSet {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List entries;
    public final Object listPool;

    public ConverterSet(Class dataClass, Class resourceClass, Class transcodeClass, List entries, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.entries = entries;
        this.listPool = listPool;
    }
}
