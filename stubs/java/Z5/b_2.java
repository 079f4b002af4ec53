// Stand-in for a merged R8 parser class: with id 28, media3's XsDateTimeParser.
package Z5;

public class b_2 {
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }
}
