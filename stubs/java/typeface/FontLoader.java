// Stand-in for a font request: the listener waiting for its typeface.
package typeface;

public final class FontLoader {
    public Object listener;

    public FontLoader(Object listener) {
        this.listener = listener;
    }
}
