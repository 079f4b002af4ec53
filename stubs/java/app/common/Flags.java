// Stand-in for a bundled plugin's flag holder whose static field is read only to initialise the class.
package app.common;

public final class Flags {
    public static int count;

    private Flags() {
    }
}
