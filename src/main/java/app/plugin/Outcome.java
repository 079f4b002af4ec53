package app.plugin;

/** The result of a plugin call handed to a callback: failed, with the error that failed it. */
public final class Outcome {
    public final boolean failed;
    /**
     * Stored as given, independent of failed.
     */
    public final Throwable error;

    public Outcome(boolean failed, Throwable error) {
        this.failed = failed;
        this.error = error;
    }
}
