// Stand-in for media3's ParsingLoadable: the data spec, data type, source and parsed result of a load.
package androidx.media3.exoplayer.upstream;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;

public class ParsingLoadable implements Loader.Loadable {
    public final DataSpec dataSpec;
    public final int type;
    public final StatsDataSource dataSource;
    public Object result;

    public ParsingLoadable(DataSpec dataSpec, int dataType, StatsDataSource source, Object result) {
        this.dataSpec = dataSpec;
        this.type = dataType;
        this.dataSource = source;
        this.result = result;
    }
}
