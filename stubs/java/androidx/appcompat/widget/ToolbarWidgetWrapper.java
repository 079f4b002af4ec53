// Stand-in for AppCompat's ToolbarWidgetWrapper: the toolbar it wraps.
package androidx.appcompat.widget;

public class ToolbarWidgetWrapper {
    public final Toolbar a;

    public ToolbarWidgetWrapper(Toolbar toolbar) {
        this.a = toolbar;
    }
}
