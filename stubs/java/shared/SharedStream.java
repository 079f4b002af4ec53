// Stand-in for kotlinx's SharedFlow: a flow shared by its collectors.
package shared;

import stream.DataStream;

public interface SharedStream extends DataStream {
}
