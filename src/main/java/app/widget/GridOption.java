/*
 * Immutable shortcut entry that pairs an id and a display name with an icon resource and a deep
 * link path; SHORTCUTS lists the eight built-in entries. These ids form their own set, separate
 * from CardOption ids ("feeding" here versus "bottle_feeding" there), and
 * WidgetConfig.DEFAULT_SHORTCUT_IDS draws from this set.
 */
package app.widget;

import androidx.fragment.app.ModelHelpers;

import app.bridge.CollectionUtils;
import bridge.Support;

import text.StringBuilders;

import java.util.List;

public final class GridOption {
    /**
     * Most paths sit under /nfc-record/, but poop uses /widget-record/ and breast uses /record/,
     * so read the path from the entry rather than building it from the id.
     */
    public static final List SHORTCUTS = CollectionUtils.listOf(new GridOption[]{new GridOption("feeding", "瓶喂", 2131165448, "/nfc-record/feeding"), new GridOption("sleep", "睡眠", 2131165453, "/nfc-record/sleep"), new GridOption("outdoor", "户外", 2131165450, "/nfc-record/outdoor"), new GridOption("diaper", "尿布", 2131165447, "/nfc-record/diaper"), new GridOption("solid_food", "辅食", 2131165454, "/nfc-record/solid_food"), new GridOption("nutrition", "补剂", 2131165449, "/nfc-record/nutrition"), new GridOption("poop", "便便", 2131165451, "/widget-record/poop"), new GridOption("breast", "母乳", 2131165446, "/record/breast")});
    public final String deepLinkPath;
    public final int iconRes;
    public final String id;
    public final String name;

    static {
        CollectionUtils.listOf(new String[]{"breast", "feeding", "sleep", "diaper", "poop"});
    }

    public GridOption(String id, String name, int iconRes, String deepLinkPath) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.deepLinkPath = deepLinkPath;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridOption)) {
            return false;
        }
        GridOption gridOption = (GridOption) obj;
        // Equality needs all four fields to match, and hashCode below folds the same four fields.
        if (!this.id.equals(gridOption.id) || !this.name.equals(gridOption.name) || this.iconRes != gridOption.iconRes || !this.deepLinkPath.equals(gridOption.deepLinkPath)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.deepLinkPath.hashCode() + Support.mixIntHash(this.iconRes, ModelHelpers.mixStringHash(this.id.hashCode() * 31, 31, this.name), 31);
    }

    public final String toString() {
        // Prints with a WidgetV2Shortcut prefix rather than the class name.
        return StringBuilders.builderOf("WidgetV2Shortcut(id=", this.id, ", name=", this.name, ", iconRes=").append(this.iconRes).append(", deepLinkPath=").append(this.deepLinkPath).append(")").toString();
    }
}
