// Stand-in for Firebase components' OptionalProvider: empty until a provider is set, with its pending handler.
package inject;

public final class OptionalProvider {
    public volatile Object provider = ProviderState.EMPTY;
    public DeferredHandler pending;

    public OptionalProvider(DeferredHandler pending) {
        this.pending = pending;
    }
}
