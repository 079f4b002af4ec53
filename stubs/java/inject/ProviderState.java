// Stand-in for Firebase components' empty-provider sentinel.
package inject;

public final class ProviderState {
    public static final Object EMPTY = new Object();

    private ProviderState() {}
}
