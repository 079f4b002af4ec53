// Stand-in for androidx concurrent-futures' Completer: completes its future with a value or a failure.
package completion;

public interface CompletionListener {
    boolean set(Object value);

    boolean setException(Throwable failure);
}
