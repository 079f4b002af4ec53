// Stand-in for media3's AudioRendererEventListener.EventDispatcher (R8 copy): the handler and listener events go to.
package I1;

import android.os.Handler;

public class G_2 {
    public final Handler a;
    public final Listener b;

    public G_2(Handler handler, Listener listener) {
        this.a = handler;
        this.b = listener;
    }

    public interface Listener {
        void onAudioSinkError(Exception error);
    }
}
