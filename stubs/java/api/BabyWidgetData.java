// Stand-in for a Play services connection-failed listener holder (not the app's widget data).
package api;

public final class BabyWidgetData {
    public final ConnectionFailedListener listener;

    public BabyWidgetData(ConnectionFailedListener listener) {
        this.listener = listener;
    }
}
