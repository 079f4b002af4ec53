// Stand-in for an R8-renamed Glide RequestManager: registers itself with its lifecycle c.
package com.bumptech.glide;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class m_2 {
    public final Lifecycle c = new Lifecycle();

    public static final class Lifecycle {
        public final Set<m_2> listeners = new CopyOnWriteArraySet<>();

        public void d(m_2 listener) {
            listeners.add(listener);
        }
    }
}
