// Stand-in for media3's listener event (hand-named): an event sent to one listener.
package events;

public interface ListenerEvent {
    void reportReleaseTimeout(Object listener);
}
