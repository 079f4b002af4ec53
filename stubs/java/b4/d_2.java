// Stand-in for Glide's Encoder (R8 copy): writes data to a file.
package b4;

import java.io.File;

public interface d_2 {
    boolean h(Object data, File file, j_2 options);
}
