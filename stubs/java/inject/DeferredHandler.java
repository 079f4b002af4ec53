// Stand-in for Firebase components' deferred handler: waits for a provider.
package inject;

public final class DeferredHandler {
}
