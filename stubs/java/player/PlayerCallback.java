// Stand-in for media3's player listener (hand-named): told of player errors.
package player;

import failures.ErrorEvent;

public interface PlayerCallback {
    void onPlayerError(ErrorEvent error);
}
