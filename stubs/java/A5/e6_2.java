// Stand-in for a merged R8 class: here ML Kit's logging options builder (id, flag, options record).
package A5;

public class e6_2 {
    public final int a;
    public Object b;
    public final boolean c;

    public e6_2(int id, boolean flag) {
        this.a = id;
        this.c = flag;
    }
}
