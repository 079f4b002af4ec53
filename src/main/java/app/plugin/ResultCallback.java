package app.plugin;

/**
 * The pending reply of a plugin call: given the call's result once.
 */
public interface ResultCallback {
    void success(Object result);
}
