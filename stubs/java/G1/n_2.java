// Stand-in for media3's Loader.UnexpectedLoaderException (R8 copy): a loader failed unexpectedly.
package G1;

import java.io.IOException;

public class n_2 extends IOException {
    public n_2(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
