// Stand-in for the camera plugin's deferred action: run once the awaited future succeeds.
package actions;

public interface PendingAction {
    void run();
}
