package app.plugin;

import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The camera plugin's pigeon codec: the standard codec's values (instances travel as their
 * identifiers).
 */
public class PigeonCodec extends StandardMessageCodec {
    /**
     * Stored as given; no method here reads it.
     */
    public final int kind;

    public PigeonCodec(int kind) {
        this.kind = kind;
    }
}
