// Stand-in for media3's player type (hand-named): the player a callback adapter wraps.
package playback;

public interface PlayerHandle {
}
