// Stand-in for Firebase components' Provider type.
package provider;

public interface ResultProvider {
}
