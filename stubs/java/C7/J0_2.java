// Stand-in for the camerax plugin's ResultCompat (R8 copy): hands a failure or a success to the callback.
package C7;

public final class J0_2 {
    private J0_2() {
    }

    public static void a(Throwable error, d0_2 callback) {
        callback.a(null, error);
    }

    public static void b(Object value, d0_2 callback) {
        callback.a(value, null);
    }
}
