// Stand-in for media3's timeout exception (hand-named): a message and the operation that timed out.
package errors;

public final class PlayerException extends RuntimeException {
    public final int timeoutOperation;

    public PlayerException(String message, int timeoutOperation) {
        super(message);
        this.timeoutOperation = timeoutOperation;
    }
}
