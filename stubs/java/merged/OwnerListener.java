// Stand-in for a merged R8 AppCompat listener: holds the object it calls back.
package merged;

public class OwnerListener {
    public final Object owner;

    public OwnerListener(Object owner) {
        this.owner = owner;
    }
}
