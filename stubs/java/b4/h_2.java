// Stand-in for Glide's Option.CacheKeyUpdater (R8 copy): feeds an option value into a digest.
package b4;

import java.security.MessageDigest;

public interface h_2 {
    void i(byte[] keyBytes, Object value, MessageDigest digest);
}
