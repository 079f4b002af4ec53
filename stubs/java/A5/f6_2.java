// Stand-in for ML Kit's built logging options: made from its builder.
package A5;

import merged.WrappedValue;

public class f6_2 {
    public final WrappedValue a;

    public f6_2(WrappedValue builder) {
        this.a = builder;
    }
}
