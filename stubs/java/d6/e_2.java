// Stand-in for ML Kit's Barcode.Phone (R8 copy): number and type.
package d6;

public class e_2 {
    public final String a;
    public final int b;

    public e_2(String number, int type) {
        this.a = number;
        this.b = type;
    }
}
