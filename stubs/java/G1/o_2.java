// Stand-in for media3's Loader (R8 copy): its fatal no-retry action.
package G1;

public final class o_2 {
    public static final i_2 f = new i_2(-9223372036854775807L, 3, false);

    private o_2() {
    }
}
