// Stand-in for Play services Tasks' RuntimeExecutionException: a failed task's exception, thrown by getResult.
package tasks;

public final class WidgetValueSource extends RuntimeException {
    public WidgetValueSource(Throwable cause) {
        super(cause);
    }
}
