// Stand-in for androidx ViewCompat's static view registry (a weak map of views to their data).
package views;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static WeakHashMap registry = new WeakHashMap();

    private ViewRegistry() {}
}
