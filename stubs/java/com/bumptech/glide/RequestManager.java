// Stand-in for Glide's RequestManager: registers itself with its lifecycle.
package com.bumptech.glide;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RequestManager {
    public final Lifecycle lifecycle = new Lifecycle();

    public static final class Lifecycle {
        public final Set<RequestManager> listeners = new CopyOnWriteArraySet<>();

        public void addListener(RequestManager listener) {
            listeners.add(listener);
        }
    }
}
