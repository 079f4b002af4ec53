// Stand-in for AppCompat's ToolbarWidgetWrapper: the toolbar it wraps.
package androidx.appcompat.widget;

public class ToolbarWidgetWrapper {
    public final Toolbar mToolbar;

    public ToolbarWidgetWrapper(Toolbar toolbar) {
        this.mToolbar = toolbar;
    }
}
