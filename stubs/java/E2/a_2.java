// Stand-in for a merged R8 value class: a value and its merged-class id (with 3, ML Kit's CalendarDateTime raw value).
package E2;

public class a_2 {
    public final Object a;
    public final int b;

    public a_2(Object value, int id) {
        this.a = value;
        this.b = id;
    }
}
