// Stand-in for Jetpack WindowManager's Version: a parsed major.minor.patch-description.
package version;

public final class VersionInfo {
    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    public VersionInfo(int major, int minor, String description, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }
}
