// Stand-in for media3's FormatHolder: the format read with a sample, if any.
package app.mediautil;

import app.media.Format;

public final class FormatHolder {
    public Format format;

    public void clear() {
        format = null;
    }
}
