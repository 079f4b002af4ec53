/*
 * Holds a table, filled once when the class loads, that a switch over WidgetKind can index by
 * ordinal instead of comparing constants.
 */
package app.widget;

/**
 * Maps each WidgetKind ordinal to a switch case number. Unmapped slots stay 0.
 */
public abstract class WidgetKindSwitchMap {

    public static final int[] $SwitchMap$app$widget$WidgetKind;

    static {
        // Sized from values(), so every current ordinal is in range.
        int[] map = new int[WidgetKind.values().length];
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
        $SwitchMap$app$widget$WidgetKind = map;
    }
}
