// Stand-in for Firebase components' Provider type.
package inject;

public interface Provider {
}
