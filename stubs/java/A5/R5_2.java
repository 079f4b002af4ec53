// Stand-in for ML Kit's barcode scanner options record (R8 copy): the formats asked for.
package A5;

public class R5_2 {
    public final int a;

    public R5_2(int formats) {
        this.a = formats;
    }
}
