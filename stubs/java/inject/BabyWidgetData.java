// Stand-in for Firebase components' OptionalProvider: empty until a provider is set, with its pending handler (not widget data).
package inject;

public final class BabyWidgetData {
    public volatile Object provider = ProviderState.EMPTY;
    public BabyRecord pending;

    public BabyWidgetData(BabyRecord pending) {
        this.pending = pending;
    }
}
