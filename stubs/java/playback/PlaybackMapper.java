// Stand-in for a media3 one-argument function (hand-named): the same transform as ValueTransform.
package playback;

import conversion.ValueTransform;

public interface PlaybackMapper extends ValueTransform {
}
