// Stand-in for a bundled plugin's config holder whose static field is read only to initialise the class.
package app.common;

public final class Config {
    public static int version = 1;

    private Config() {
    }
}
