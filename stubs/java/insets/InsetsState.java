// Stand-in for androidx's WindowInsetsCompat (hand-named): the system-bar insets of a window.
package insets;

public final class InsetsState {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsState(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
