// Stand-in for a merged R8 value class: seven values and its merged-class id (ML Kit calendar event, contact, person name).
package merged;

public class SevenValues {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int id;

    public SevenValues(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh,
            int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.id = id;
    }
}
