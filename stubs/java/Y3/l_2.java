// Stand-in for a merged AppCompat listener (R8 copy): holds the object it calls back.
package Y3;

public class l_2 {
    public final Object b;

    public l_2(Object owner) {
        this.b = owner;
    }
}
