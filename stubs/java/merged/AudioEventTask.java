// Stand-in for a merged R8 runnable: with id 8 it tells media3's audio listener of an audio sink error.
package merged;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public class AudioEventTask implements Runnable {
    private final AudioRendererEventListener.EventDispatcher dispatcher;
    private final Exception error;
    private final int id;

    public AudioEventTask(AudioRendererEventListener.EventDispatcher dispatcher, Exception error, int id) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 8 && dispatcher.listener != null) {
            dispatcher.listener.onAudioSinkError(error);
        }
    }
}
