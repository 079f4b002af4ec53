// Stand-in for media3's player listener adapter (hand-named): wraps the player it forwards to.
package adapters;

import playback.PlayerHandle;

public final class PlayerCallbackAdapter {
    public final PlayerHandle player;

    public PlayerCallbackAdapter(PlayerHandle player) {
        this.player = player;
    }
}
