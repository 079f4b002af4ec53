package app.widget;

/**
 * Maps each WidgetStyle ordinal to a switch case number. Unmapped slots stay 0.
 */
public abstract class WidgetStyleSwitchMap {

    public static final int[] $SwitchMap$widget$WidgetStyle;

    static {
        int[] map = new int[WidgetKind.values().length];
        // Each entry is guarded so that a missing enum constant leaves its slot at 0 and does not
        // fail class loading.
        try {
            map[WidgetKind.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[WidgetKind.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[WidgetKind.PANEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$widget$WidgetStyle = map;
    }
}
