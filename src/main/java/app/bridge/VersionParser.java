/*
 * Parses a major.minor.patch string with an optional dash suffix into a VersionInfo, returning
 * null for null, blank or non-matching input.
 */
package app.bridge;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class VersionParser {
    public static version.VersionInfo parseVersion(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        // matches() needs the whole string: 1.2.3-beta gives 1, 2, 3 and beta, while 1.2 fails
        // because minor and patch are both required.
        Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(str);
        if (!matcher.matches()) {
            return null;
        }
        String majorText = matcher.group(1);
        if (majorText == null) {
            return null;
        }
        // A digit run beyond int range makes parseInt throw NumberFormatException rather than
        // return null.
        int major = Integer.parseInt(majorText);
        String minorText = matcher.group(2);
        if (minorText == null) {
            return null;
        }
        int minor = Integer.parseInt(minorText);
        String patchText = matcher.group(3);
        if (patchText == null) {
            return null;
        }
        int patch = Integer.parseInt(patchText);
        String description = matcher.group(4) != null ? matcher.group(4) : "";
        Intrinsics.checkNotNullExpressionValue(description, "description");
        // VersionInfo takes the description before patch.
        return new version.VersionInfo(major, minor, description, patch);
    }
}
