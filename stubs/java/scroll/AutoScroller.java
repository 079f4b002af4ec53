// Stand-in for androidx's ListViewAutoScrollHelper: scrolls a list while a drag holds it near an edge.
package scroll;

import android.widget.ListView;

import widget.PopupListView;

public final class AutoScroller {
    public final PopupListView targetView;
    public final ListView listView;
    public final ScrollAnimator scroller = new ScrollAnimator();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(PopupListView target) {
        this.targetView = target;
        this.listView = target;
    }

    /** True while there is a direction to scroll in. */
    public boolean shouldAnimate() {
        return scroller.velocity != 0f;
    }
}
