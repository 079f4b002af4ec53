// Stand-in for a library's deferred action: work performed when the runnable runs.
package deferred;

public interface DeferredAction {
    void perform();
}
