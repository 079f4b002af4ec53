// Stand-in for Glide's Option: its CacheKeyUpdater feeds an option value into a digest.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public final class Option {
    private Option() {
    }

    public interface CacheKeyUpdater {
        void update(byte[] keyBytes, Object value, MessageDigest digest);
    }
}
