// Stand-in for Play services Tasks' RuntimeExecutionException: a failed task's exception, thrown by getResult.
package tasks;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
