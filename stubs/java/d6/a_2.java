// Stand-in for ML Kit's Barcode.Address (R8 copy): type and address lines.
package d6;

public class a_2 {
    public final int a;
    public final String[] b;

    public a_2(int type, String[] lines) {
        this.a = type;
        this.b = lines;
    }
}
