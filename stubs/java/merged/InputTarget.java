// Stand-in for a merged R8 class: with id 9, the Flutter text-input target (client or platform view id, type).
package merged;

public class InputTarget {
    public final int id;
    public final int mergedId;
    public final Object type;

    public InputTarget(int id, int mergedId, Object type) {
        this.id = id;
        this.mergedId = mergedId;
        this.type = type;
    }
}
