package app.plugin;

import billing.ResultInfo;

import java.util.List;

/**
 * A billing call's listener: told of the call's result (with its list, for list queries), and
 * holding the plugin reply the result goes on to.
 */
public class TaskListener {
    public final ResultCallback callback;
    /**
     * Each handler overwrites it, so the last result received wins.
     */
    public ResultInfo result;
    /**
     * Set only by handleResponse. handleResult and handleError leave whatever an earlier response
     * stored.
     */
    public List items;

    public TaskListener(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleResult(ResultInfo result) {
        this.result = result;
    }

    public void handleError(ResultInfo result) {
        this.result = result;
    }

    public void handleResponse(ResultInfo result, List items) {
        this.result = result;
        this.items = items;
    }
}
