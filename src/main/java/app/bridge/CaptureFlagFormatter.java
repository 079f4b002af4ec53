package app.bridge;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CaptureFlagFormatter {

    /**
     * Appends names in the order image capture, preview, video, joined by a bar; for example flags
     * 5 gives IMAGE_CAPTURE|PREVIEW, and 0 gives an empty string.
     */
    public static String toFlagString(int flags) {
        ArrayList arrayList = new ArrayList();
        if ((flags & 4) != 0) {
            arrayList.add("IMAGE_CAPTURE");
        }
        if ((flags & 1) != 0) {
            arrayList.add("PREVIEW");
        }
        if ((flags & 2) != 0) {
            arrayList.add("VIDEO_CAPTURE");
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        if (it.hasNext()) {
            while (true) {
                sb.append((CharSequence) it.next());
                if (!it.hasNext()) {
                    break;
                }
                sb.append((CharSequence) "|");
            }
        }
        return sb.toString();
    }
}
