// Stand-in for media3's ExoPlaybackException: an error type and code around its cause.
package failures;

import errors.ExoTimeoutException;

public final class ExoPlaybackException extends Exception {
    public final int type;
    public final int errorCode;

    public ExoPlaybackException(int type, int errorCode, ExoTimeoutException cause) {
        super(cause.getMessage(), cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
