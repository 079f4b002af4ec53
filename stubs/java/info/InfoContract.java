// Stand-in for androidx.core's ContentInfoCompat.Compat: the wrapped platform ContentInfo and its parts.
package info;

import android.content.ClipData;
import android.view.ContentInfo;

public interface InfoContract {
    ContentInfo getWrapped();

    ClipData getClip();

    int getFlags();

    int getSource();
}
