// Stand-in for Flutter's StandardMethodCodec (R8 copy): the shared instance channels are made with.
package I7;

public final class o_2 {
    public static final o_2 a = new o_2();

    private o_2() {
    }
}
