// Stand-in for anet's detect cache: results by network key.
package detect;

import java.util.concurrent.ConcurrentHashMap;

public final class DetectCache extends ConcurrentHashMap {
}
