// Stand-in for Glide's UnitModelLoader (R8 copy): the shared loader instance.
package h4;

public class B_2 implements r_2 {
    public static final B_2 b = new B_2();
}
