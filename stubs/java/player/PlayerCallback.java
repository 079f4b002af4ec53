// Stand-in for media3's player listener (hand-named): told of player errors.
package player;

import failures.ExoPlaybackException;

public interface PlayerCallback {
    void onPlayerError(ExoPlaybackException error);
}
