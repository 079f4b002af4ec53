// Stand-in for media3's DataSourceException (R8 copy): a data source failure with its reason code.
package k1;

import java.io.IOException;

public class i_2 extends IOException {
    public final int a;

    public i_2(int reason) {
        super("Data source error " + reason);
        this.a = reason;
    }
}
