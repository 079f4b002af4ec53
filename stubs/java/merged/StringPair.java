// Stand-in for a merged R8 class: media3's UtcTimingElement (scheme, value) and ML Kit's url/sms pairs.
package merged;

public class StringPair {
    public final String first;
    public final String second;
    public final int kind;

    public StringPair(String first, String second, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
