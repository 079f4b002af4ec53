// Stand-in for media3's DataSourceException: a data source failure with its reason code.
package androidx.media3.datasource;

import java.io.IOException;

public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(int reason) {
        super("Data source error " + reason);
        this.reason = reason;
    }
}
