// Stand-in for ML Kit's Barcode.Email (R8 copy): type, address, subject and body.
package d6;

public class c_2 {
    public final int a;
    public final String b;
    public final String c;
    public final String d;

    public c_2(int type, String address, String subject, String body) {
        this.a = type;
        this.b = address;
        this.c = subject;
        this.d = body;
    }
}
