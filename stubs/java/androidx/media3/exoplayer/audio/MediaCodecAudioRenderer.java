// Stand-in for media3's MediaCodecAudioRenderer: its audio event dispatcher.
package androidx.media3.exoplayer.audio;

public class MediaCodecAudioRenderer {
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;

    public MediaCodecAudioRenderer(AudioRendererEventListener.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
