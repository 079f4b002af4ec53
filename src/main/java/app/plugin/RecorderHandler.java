/*
 * Routes a Recorder channel message to RecorderProxy. The index set at construction picks the
 * call, arguments are taken by position, and the proxy's return value becomes the reply, or null
 * for the constructor.
 */
package app.plugin;

import java.util.List;

/**
 * Recorder calls by index: pigeon_defaultConstructor, getAspectRatio,
 * getTargetVideoEncodingBitRate, getQualitySelector, prepareRecording.
 */
public final class RecorderHandler extends PigeonHandler<RecorderProxy> {
    public RecorderHandler(RecorderProxy api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        // Indexes 0 to 3 map to fixed calls. Every other index runs prepareRecording, whose second
        // argument must be a String or the cast throws.
        switch (index) {
            case 0:
                // The identifier, aspect ratio and bit rate pass through number(); the quality
                // selector is passed on unchanged.
                api.pigeon_defaultConstructor(number(args.get(0)), number(args.get(1)), number(args.get(2)), args.get(3));
                return null;
            case 1:
                return api.getAspectRatio(args.get(0));
            case 2:
                return api.getTargetVideoEncodingBitRate(args.get(0));
            case 3:
                return api.getQualitySelector(args.get(0));
            default:
                return api.prepareRecording(args.get(0), (String) args.get(1));
        }
    }
}
