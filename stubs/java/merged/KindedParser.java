// Stand-in for a merged R8 parser class: with id 28, media3's XsDateTimeParser.
package merged;

public class KindedParser {
    public final int kind;

    public KindedParser(int kind) {
        this.kind = kind;
    }
}
