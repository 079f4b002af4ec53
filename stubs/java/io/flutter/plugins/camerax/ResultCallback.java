// Stand-in for the camerax plugin's result callback: a value, or the error that failed the call.
package io.flutter.plugins.camerax;

public interface ResultCallback {
    void onResult(Object value, Throwable error);
}
