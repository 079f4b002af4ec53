// Stand-in for androidx DataStore: its data as a flow, and an update that runs a (suspending) transform of the current value.
package store;

import frames.BaseSuspension;
import kotlin.jvm.functions.Function2;
import stream.DataStream;

public interface ValueStore {
    DataStream getData();

    Object update(Function2 transform, BaseSuspension continuation);
}
