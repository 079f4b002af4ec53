// Stand-in for media3's ParsingLoadable (R8 copy): the data spec, data type, source and parsed result of a load.
package G1;

public class r_2 implements l_2 {
    public final k1.DataSpec b;
    public final int c;
    public final k1.StatsDataSource d;
    public Object f;

    public r_2(k1.DataSpec dataSpec, int dataType, k1.StatsDataSource source, Object result) {
        this.b = dataSpec;
        this.c = dataType;
        this.d = source;
        this.f = result;
    }
}
