// Stand-in for a library failure value (hand-named): its code and message.
package player;

public class FailureInfo {
    public final int code;
    public final String message;

    public FailureInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
