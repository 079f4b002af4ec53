// Stand-in for media3's Consumer: accepts one value.
package androidx.media3.common.util;

public interface Consumer {
    void accept(Object value);
}
