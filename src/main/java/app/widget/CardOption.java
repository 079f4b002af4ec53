/*
 * Immutable value type for each record module; the static MODULES list holds eight entries, and a
 * static block then derives MODULE_IDS from their ids. Static initializers run in source order, so
 * the MODULES initializer has run before the block reads it, even though MODULE_IDS is declared
 * first. equals, hashCode and toString all cover the same nine fields, so instances behave as
 * plain values in sets and maps.
 */
package app.widget;

import androidx.fragment.app.ModelHelpers;

import app.bridge.CollectionUtils;
import bridge.Support;

import kotlin.collections.CollectionsKt;

import text.StringBuilders;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CardOption {
    public final String id;
    public final int themeIconRes;
    public final int cardBgRes;
    public final String cardTitle;
    public final int color;
    public final int statIconRes;
    public final int wgIconRes;
    public final String analysisPath;
    public final String name;
    /**
     * Holds the id of each MODULES entry; it is assigned in the static block below, not where it
     * is declared.
     */
    public static final Set MODULE_IDS;
    /**
     * Arguments follow the constructor order (id, name, cardTitle, themeIconRes, statIconRes,
     * wgIconRes, cardBgRes, color, analysisPath), which differs from the field order above.
     * Entries may share values; the first two share an analysis path.
     */
    public static final List MODULES = CollectionUtils.listOf(new CardOption[]{new CardOption("breast_feeding", "母乳喂养", "母乳记录", 2131165421, 2131165457, 2131165446, 2131165389, Color.parseColor("#F05283"), "/feeding-analysis"), new CardOption("bottle_feeding", "瓶喂", "瓶喂记录", 2131165420, 2131165456, 2131165448, 2131165390, Color.parseColor("#347FF0"), "/feeding-analysis"), new CardOption("sleep", "睡眠", "睡眠记录", 2131165425, 2131165458, 2131165453, 2131165395, Color.parseColor("#7B50D9"), "/sleep-analysis"), new CardOption("outdoor", "户外", "户外记录", 2131165423, 2131165450, 2131165450, 2131165393, Color.parseColor("#55AE44"), "/outdoor-analysis"), new CardOption("solid_food", "辅食记录", "辅食记录", 2131165426, 2131165454, 2131165454, 2131165391, Color.parseColor("#E8912D"), "/food-analysis"), new CardOption("poop", "便便记录", "便便记录", 2131165424, 2131165451, 2131165451, 2131165394, Color.parseColor("#9A6B3F"), "/poop-analysis"), new CardOption("supplement", "补剂记录", "补剂记录", 2131165427, 2131165449, 2131165449, 2131165392, Color.parseColor("#2FA3A0"), "/supplement-analysis"), new CardOption("diaper", "尿布记录", "尿布记录", 2131165422, 2131165447, 2131165447, 2131165390, Color.parseColor("#6C7BDF"), "/diaper-analysis")});

    static {
        Iterable modules = MODULES;
        // collectionSizeOrDefault presizes the list to the collection's size, falling back to 10
        // for an iterable of unknown size.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modules, 10));
        for (CardOption option : (Iterable<CardOption>) modules) {
            ids.add(option.id);
        }
        // Duplicate ids would collapse into one element; with the eight distinct ids above, the
        // set has eight members.
        MODULE_IDS = CollectionsKt.toSet(ids);
    }

    public CardOption(String id, String name, String cardTitle, int themeIconRes, int statIconRes, int wgIconRes, int cardBgRes, int color, String analysisPath) {
        this.id = id;
        this.name = name;
        this.cardTitle = cardTitle;
        this.themeIconRes = themeIconRes;
        this.statIconRes = statIconRes;
        this.wgIconRes = wgIconRes;
        this.cardBgRes = cardBgRes;
        this.color = color;
        this.analysisPath = analysisPath;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardOption)) {
            return false;
        }
        CardOption cardOption = (CardOption) obj;
        // Two options are equal only when all nine fields match, with strings compared by content
        // and ints directly.
        if (!this.id.equals(cardOption.id) || !this.name.equals(cardOption.name) || !this.cardTitle.equals(cardOption.cardTitle) || this.themeIconRes != cardOption.themeIconRes || this.statIconRes != cardOption.statIconRes || this.wgIconRes != cardOption.wgIconRes || this.cardBgRes != cardOption.cardBgRes || this.color != cardOption.color || !this.analysisPath.equals(cardOption.analysisPath)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds id, name, cardTitle, the four resource ints and color through the mix helpers with
        // multiplier 31, then adds analysisPath's hash. It reads the same fields as equals, which
        // keeps the two consistent.
        return this.analysisPath.hashCode() + Support.mixIntHash(this.color, Support.mixIntHash(this.cardBgRes, Support.mixIntHash(this.wgIconRes, Support.mixIntHash(this.statIconRes, Support.mixIntHash(this.themeIconRes, ModelHelpers.mixStringHash(ModelHelpers.mixStringHash(this.id.hashCode() * 31, 31, this.name), 31, this.cardTitle), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // The output is labelled WidgetV2Module, not CardOption, so log lines show that prefix
        // rather than the class name.
        StringBuilder builder = StringBuilders.builderOf("WidgetV2Module(id=", id, ", name=", name, ", cardTitle=");
        builder.append(cardTitle);
        builder.append(", themeIconRes=");
        builder.append(themeIconRes);
        builder.append(", statIconRes=");
        ModelHelpers.appendInts(builder, statIconRes, ", wgIconRes=", wgIconRes, ", cardBgRes=");
        ModelHelpers.appendInts(builder, cardBgRes, ", color=", color, ", analysisPath=");
        return Support.appendAndBuild(builder, analysisPath, ")");
    }
}
