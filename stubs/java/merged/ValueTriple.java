// Stand-in for a merged R8 class: ML Kit's logging event (builder, id) and a three-value record.
package merged;

import mlkit.LoggingEventBuilder;

public class ValueTriple {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int id;

    public ValueTriple(LoggingEventBuilder builder, int id) {
        this.first = builder;
        this.second = null;
        this.third = null;
        this.id = id;
    }

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = -1;
    }
}
