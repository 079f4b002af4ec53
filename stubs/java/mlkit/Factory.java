// Stand-in for an ML Kit factory interface: builds its product on create().
package mlkit;

public interface Factory {
    Object create();
}
