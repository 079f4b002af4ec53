// Stand-in for media3's timestamp-adjuster defaults (hand-named): the default instance.
package timing;

public final class TimingDefaults {
    public static final TimingDefaults DEFAULT = new TimingDefaults();
}
