// Stand-in for kotlinx's Flow: collect hands each value to the collector; it returns Unit, or the suspension marker.
package stream;

import coroutine.Suspension;

public interface DataStream {
    Object collect(StreamCollector collector, Suspension continuation);
}
