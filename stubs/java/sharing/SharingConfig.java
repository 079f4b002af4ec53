// Stand-in for CameraX's StreamSharingConfig: the stream-sharing use case's options.
package sharing;

import config.OptionsSnapshot;
import config.UseCaseOptions;

public final class SharingConfig implements UseCaseOptions {
    public final OptionsSnapshot options;

    public SharingConfig(OptionsSnapshot options) {
        this.options = options;
    }
}
