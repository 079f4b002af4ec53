// Stand-in for HeyTap push's command-message processor type.
package pushproc;

public final class MessageProcessor {
}
