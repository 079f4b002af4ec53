// Stand-in for a bundled plugin's limits holder whose static field is read only to initialise the class.
package app.common;

public final class Limits {
    public static int depth;

    private Limits() {
    }
}
