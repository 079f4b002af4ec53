// Stand-in for media3's ExoTimeoutException: a message and the operation that timed out.
package errors;

public final class ExoTimeoutException extends RuntimeException {
    public final int timeoutOperation;

    public ExoTimeoutException(String message, int timeoutOperation) {
        super(message);
        this.timeoutOperation = timeoutOperation;
    }
}
