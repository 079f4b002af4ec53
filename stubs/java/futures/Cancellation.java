// Stand-in for androidx concurrent-futures' Cancellation: the value a cancelled future holds.
package futures;

public final class Cancellation {
    public final boolean wasInterrupted;

    public Cancellation(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
