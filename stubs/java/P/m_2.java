// Stand-in for CameraX's TargetConfig (R8 copy): the target class and target name option keys.
package P;

public final class m_2 {
    public static final String J = "camerax.core.target.class";
    public static final String I = "camerax.core.target.name";

    private m_2() {
    }
}
