// Stand-in for a listener type merged into the adapter; no member of it is called.
package listeners;

public interface UpdateListener {
}
