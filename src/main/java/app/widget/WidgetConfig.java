/*
 * Immutable snapshot of one widget's values: an optional baby id, a module id, three ordered id
 * lists and three names. The constructor rejects null for every argument except babyId, and
 * equals, hashCode and toString all handle that one nullable field. The DEFAULT_ lists supply
 * starting lists: action and status ids name CardOption.MODULES entries, and shortcut ids name
 * GridOption.SHORTCUTS entries.
 */
package app.widget;

import androidx.fragment.app.ModelHelpers;

import app.bridge.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;
import text.StringBuilders;

import java.util.List;

public final class WidgetConfig {
    public static final List DEFAULT_ACTION_IDS = CollectionUtils.listOf(new String[]{"breast_feeding", "bottle_feeding", "sleep", "diaper"});
    public static final List DEFAULT_SHORTCUT_IDS = CollectionUtils.listOf(new String[]{"breast", "feeding", "sleep", "diaper", "poop"});
    public static final List DEFAULT_STATUS_IDS = CollectionUtils.listOf(new String[]{"breast_feeding", "bottle_feeding", "sleep"});
    public final List actionIds;
    public final String babyId;
    public final String moduleId;
    public final List shortcutIds;
    public final String solidFoodName;
    public final List statusIds;
    public final String supplementName;
    public final String supplementName2;

    /**
     * babyId alone may be null. checkNotNull tests each other argument and throws with the
     * parameter name before any field is assigned.
     */
    public WidgetConfig(String babyId, String moduleId, List statusIds, List shortcutIds, List actionIds, String solidFoodName, String supplementName, String supplementName2) {
        Intrinsics.checkNotNull(moduleId, "moduleId");
        Intrinsics.checkNotNull(statusIds, "statusIds");
        Intrinsics.checkNotNull(shortcutIds, "shortcutIds");
        Intrinsics.checkNotNull(actionIds, "actionIds");
        Intrinsics.checkNotNull(solidFoodName, "solidFoodName");
        Intrinsics.checkNotNull(supplementName, "supplementName");
        Intrinsics.checkNotNull(supplementName2, "supplementName2");
        this.babyId = babyId;
        this.moduleId = moduleId;
        // Lists are stored as passed, not copied, so a caller that later mutates one changes this
        // object's equality and hash.
        this.statusIds = statusIds;
        this.shortcutIds = shortcutIds;
        this.actionIds = actionIds;
        this.solidFoodName = solidFoodName;
        this.supplementName = supplementName;
        this.supplementName2 = supplementName2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetConfig)) {
            return false;
        }
        WidgetConfig widgetConfig = (WidgetConfig) obj;
        // areEqual treats two nulls as equal, so babyId is compared without a separate null check;
        // lists compare element by element in order.
        if (!Intrinsics.areEqual(this.babyId, widgetConfig.babyId) || !Intrinsics.areEqual(this.moduleId, widgetConfig.moduleId) || !Intrinsics.areEqual(this.statusIds, widgetConfig.statusIds) || !Intrinsics.areEqual(this.shortcutIds, widgetConfig.shortcutIds) || !Intrinsics.areEqual(this.actionIds, widgetConfig.actionIds) || !Intrinsics.areEqual(this.solidFoodName, widgetConfig.solidFoodName) || !Intrinsics.areEqual(this.supplementName, widgetConfig.supplementName) || !Intrinsics.areEqual(this.supplementName2, widgetConfig.supplementName2)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null babyId contributes 0. moduleId, the three lists, solidFoodName and supplementName
        // are then folded in with multiplier 31, and supplementName2's hash is added last;
        // changing this order changes the hash values.
        return this.supplementName2.hashCode() + ModelHelpers.mixStringHash(ModelHelpers.mixStringHash((this.actionIds.hashCode() + ((this.shortcutIds.hashCode() + ((this.statusIds.hashCode() + ModelHelpers.mixStringHash((babyId == null ? 0 : babyId.hashCode()) * 31, 31, this.moduleId)) * 31)) * 31)) * 31, 31, this.solidFoodName), 31, this.supplementName);
    }

    public final String toString() {
        // Uses the WidgetV2Config prefix; each list prints through its own toString.
        StringBuilder builder = StringBuilders.builderOf("WidgetV2Config(babyId=", babyId, ", moduleId=", moduleId, ", statusIds=");
        builder.append(statusIds);
        builder.append(", shortcutIds=");
        builder.append(shortcutIds);
        builder.append(", actionIds=");
        builder.append(actionIds);
        builder.append(", solidFoodName=");
        builder.append(solidFoodName);
        builder.append(", supplementName=");
        builder.append(supplementName);
        builder.append(", supplementName2=");
        builder.append(supplementName2);
        builder.append(")");
        return builder.toString();
    }
}
