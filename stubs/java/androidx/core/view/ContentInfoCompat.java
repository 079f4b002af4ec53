// Stand-in for androidx.core's ContentInfoCompat: wraps the platform-level content info; its builder's calls.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

import merged.WrappedValue;

public final class ContentInfoCompat {
    public final WrappedValue compat;

    public ContentInfoCompat(WrappedValue compat) {
        this.compat = compat;
    }

    /** The platform ContentInfo this wraps. */
    public android.view.ContentInfo toContentInfo() {
        return (android.view.ContentInfo) compat.value;
    }

    /** Link URI, flags, extras, build. */
    public interface BuilderCompat {
        void setLinkUri(Uri uri);

        void setFlags(int flags);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }
}
