// Stand-in for the camera plugin's PendingRecording message handler (R8 copy): withAudioEnabled, asPersistentRecording, start by index.
package C7;

import app.plugin.PigeonHandler;

import java.util.List;

public final class p0_2 extends PigeonHandler<d_2> {
    public p0_2(d_2 api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                return api.withAudioEnabled(args.get(0), (Boolean) args.get(1));
            case 1:
                return api.asPersistentRecording(args.get(0));
            default:
                return api.start(args.get(0), args.get(1));
        }
    }
}
