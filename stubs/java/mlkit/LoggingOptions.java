// Stand-in for ML Kit's built logging options: made from its builder.
package mlkit;

import merged.WrappedValue;

public class LoggingOptions {
    public final WrappedValue builder;

    public LoggingOptions(WrappedValue builder) {
        this.builder = builder;
    }
}
