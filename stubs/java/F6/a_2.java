// Stand-in for a merged R8 class: media3's UtcTimingElement (scheme, value) and ML Kit's url/sms pairs.
package F6;

public class a_2 {
    public final String b;
    public final String c;
    public final int d;

    public a_2(String first, String second, int kind, boolean unused) {
        this.b = first;
        this.c = second;
        this.d = kind;
    }
}
