// Stand-in for media3's playback exception (hand-named): an error type and code around its cause.
package failures;

import errors.PlayerException;

public final class ErrorEvent extends Exception {
    public final int type;
    public final int errorCode;

    public ErrorEvent(int type, int errorCode, PlayerException cause) {
        super(cause.getMessage(), cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
