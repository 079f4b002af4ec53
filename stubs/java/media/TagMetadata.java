// Stand-in for media3's Metadata: the entries decoded from a tag, in order.
package media;

import java.util.Collections;
import java.util.List;

public final class TagMetadata {
    public final List<Object> entries;

    public TagMetadata(List<Object> entries) {
        this.entries = Collections.unmodifiableList(entries);
    }
}
