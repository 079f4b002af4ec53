// Stand-in for androidx's view-animation listener under a hand-given name: its cancel, start and end calls.
package app.view;

public interface BuilderCallbacks {
    /** The animation was cancelled. */
    void freeze();

    /** The animation starts. */
    void releaseElements();

    /** The animation ended. */
    void flush();
}
