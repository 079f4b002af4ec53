// Stand-in for media3's AudioRendererEventListener: the audio sink error it hears, and its EventDispatcher (the handler and listener events go to).
package androidx.media3.exoplayer.audio;

import android.os.Handler;

public interface AudioRendererEventListener {
    void onAudioSinkError(Exception error);

    class EventDispatcher {
        public final Handler handler;
        public final AudioRendererEventListener listener;

        public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
