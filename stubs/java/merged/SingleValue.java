// Stand-in for a merged R8 value class: a value and its merged-class id (with 3, ML Kit's CalendarDateTime raw value).
package merged;

public class SingleValue {
    public final Object value;
    public final int id;

    public SingleValue(Object value, int id) {
        this.value = value;
        this.id = id;
    }
}
