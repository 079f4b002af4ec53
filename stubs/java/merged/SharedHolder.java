// Stand-in for an R8-merged holder: a handler with its pending runnable, or Guava's ToStringHelper (name and value chain), or androidx.core's InputContentInfoCompat below API 25 (first, second, third).
package merged;

import executor.ValueHolder;

public final class SharedHolder {
    public Object first;
    public Object second;
    public Object third;
    private final String className;
    private final ValueHolder head;

    public SharedHolder(Object handler, Object pending) {
        this.first = handler;
        this.third = pending;
        this.className = null;
        this.head = null;
    }

    /** InputContentInfoCompat's base impl: first the content URI, second the link URI, third the description. */
    public SharedHolder(android.net.Uri contentUri, android.content.ClipDescription description, android.net.Uri linkUri, int kind) {
        this.first = contentUri;
        this.second = linkUri;
        this.third = description;
        this.className = null;
        this.head = null;
    }

    public SharedHolder(String className) {
        this.className = className;
        this.head = new ValueHolder(10, false);
        this.third = head;
    }

    @Override
    public String toString() {
        if (head == null) return super.toString();
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder node = head.next; node != null; node = node.next) {
            sb.append(separator);
            if (node.name != null) sb.append(node.name).append('=');
            // Arrays print by identity here; Guava's ToStringHelper prints array values with
            // Arrays.deepToString.
            sb.append(node.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
