// Stand-in for kotlinx's FlowCollector: receives one emitted value.
package stream;

import coroutine.Suspension;

public interface StreamCollector {
    Object emit(Object value, Suspension continuation);
}
