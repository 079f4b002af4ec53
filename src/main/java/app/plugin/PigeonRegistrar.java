package app.plugin;

import io.flutter.plugin.common.MessageCodec;

/**
 * Hands every channel of the camera plugin the one codec it makes on first use.
 */
public class PigeonRegistrar {
    private MessageCodec codec;

    /**
     * synchronized so that concurrent first calls still make only one codec.
     */
    public synchronized MessageCodec getCodec() {
        if (codec == null) {
            codec = new PigeonCodec(0);
        }
        return codec;
    }
}
