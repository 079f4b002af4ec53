// Stand-in for the camerax plugin's ResultCompat: hands a failure or a success to the callback.
package io.flutter.plugins.camerax;

public final class ResultCompat {
    private ResultCompat() {
    }

    public static void failure(Throwable error, ResultCallback callback) {
        callback.onResult(null, error);
    }

    public static void success(Object value, ResultCallback callback) {
        callback.onResult(value, null);
    }
}
