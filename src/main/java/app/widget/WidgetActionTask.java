package app.widget;

/**
 * Task a widget provider starts for a tap broadcast: runs the tap's action and always
 * calls pendingResult.finish(), even if the update throws.
 */
public final class WidgetActionTask implements Runnable {
    public final android.content.Context context;
    public final android.content.Intent intent;
    public final android.content.BroadcastReceiver.PendingResult pendingResult;
    // 0: card provider, 1: grid provider, otherwise: panel provider
    public final int providerIndex;

    /**
     * pendingResult must still be unfinished, because run() finishes it.
     */
    public WidgetActionTask(
        android.content.Context context,
        android.content.Intent intent,
        android.content.BroadcastReceiver.PendingResult pendingResult,
        int providerIndex
    ) {
        this.context = context;
        this.intent = intent;
        this.pendingResult = pendingResult;
        this.providerIndex = providerIndex;
    }

    @Override
    public final void run() {
        // finish() runs in finally so the broadcast is released even when the update throws.
        try {
            // An exception from the handler still propagates after finish() to whatever runs this
            // task.
            WidgetActionHandler.handleAction(context, intent);
        } finally {
            // Must be called exactly once per received broadcast, after the update work ends.
            pendingResult.finish();
        }
    }
}
