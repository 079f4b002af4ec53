package app.plugin;

import app.billing.BillingEvent;
import kotlin.jvm.functions.Function1;

/**
 * The outcome of a call to Dart, handed to the callback as a BillingEvent (its error, or null).
 */
public final class ReplyCallback {
    /**
     * Stored only; onResult does not read it.
     */
    public final int kind;
    private final Function1 callback;

    public ReplyCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void onResult(Throwable error) {
        // A null error is wrapped as well, so the callback always gets an event.
        callback.invoke(new BillingEvent(error));
    }
}
