/*
 * Renders a bit mask as its set flags joined with " OR " between "( " and " )".
 */
package app.bridge;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.plugin.ValueFormatter;

import java.util.ArrayList;

public abstract class FlagsFormatter {
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    public static String flagsToString(int flags) {
        ArrayList flagItems = new ArrayList();

        // Bits 1, 4 and 2 map to items 1, 2 and 3, formatted by ValueFormatter(18); flags 5 yields
        // the items 1 and 2.
        if (hasFlag(flags, 1)) {
            flagItems.add(1);
        }

        if (hasFlag(flags, 4)) {
            flagItems.add(2);
        }

        if (hasFlag(flags, 2)) {
            flagItems.add(3);
        }

        return StringUtils.concat("( ", CollectionsKt.joinToString(flagItems, " OR ", "", "", -1, "...", (Function1) new ValueFormatter(18)), " )");
    }
}
