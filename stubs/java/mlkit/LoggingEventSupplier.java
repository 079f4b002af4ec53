// Stand-in for ML Kit's logging-event supplier: builds the event on buildEvent().
package mlkit;

import merged.ValueTriple;

public interface LoggingEventSupplier {
    ValueTriple buildEvent();
}
