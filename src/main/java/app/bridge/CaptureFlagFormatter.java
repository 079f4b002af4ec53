/*
 * Turns a capture-flag bit mask into names: bit 4 is IMAGE_CAPTURE, bit 1 PREVIEW and bit 2
 * VIDEO_CAPTURE, listed in that order.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CaptureFlagFormatter {

    public static String toFlagString(int flags) {
        ArrayList names = new ArrayList();
        if ((flags & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        if ((flags & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((flags & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        StringBuilder builder = new StringBuilder();
        Iterator iterator = names.iterator();
        // Bars go only between names, so flags 5 gives IMAGE_CAPTURE|PREVIEW, while 0, or a mask
        // with only other bits such as 8, gives an empty string.
        if (iterator.hasNext()) {
            while (true) {
                builder.append(iterator.next());
                if (!iterator.hasNext()) {
                    break;
                }
                builder.append("|");
            }
        }
        return builder.toString();
    }
}
