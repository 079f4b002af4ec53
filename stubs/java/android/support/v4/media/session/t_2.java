// Stand-in for an R8-merged holder: a handler with its pending runnable, or Guava's ToStringHelper (name and value chain), or androidx.core's InputContentInfoCompat below API 25 (b, c, d).
package android.support.v4.media.session;

import executor.ValueHolder;

public final class t_2 {
    public Object b;
    public Object c;
    public Object d;
    private final String className;
    private final ValueHolder head;

    public t_2(Object handler, Object pending) {
        this.b = handler;
        this.d = pending;
        this.className = null;
        this.head = null;
    }

    /** InputContentInfoCompat's base impl: b the content URI, c the link URI, d the description. */
    public t_2(android.net.Uri contentUri, android.content.ClipDescription description, android.net.Uri linkUri, int kind) {
        this.b = contentUri;
        this.c = linkUri;
        this.d = description;
        this.className = null;
        this.head = null;
    }

    public t_2(String className) {
        this.className = className;
        this.head = new ValueHolder(10, false);
        this.d = head;
    }

    @Override
    public String toString() {
        if (head == null) return super.toString();
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder node = head.next; node != null; node = node.next) {
            sb.append(separator);
            if (node.name != null) sb.append(node.name).append('=');
            sb.append(node.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
