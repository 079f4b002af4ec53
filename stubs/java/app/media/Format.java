// Stand-in for media3's Format: the sample MIME type of a track.
package app.media;

public final class Format {
    public String mimeType;

    public Format(String mimeType) {
        this.mimeType = mimeType;
    }
}
