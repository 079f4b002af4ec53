// Stand-in for a merged media3 runnable (R8 copy): with id 8 it tells the listener of an audio sink error.
package o1;

public class n_2 implements Runnable {
    private final I1.G_2 dispatcher;
    private final Exception error;
    private final int id;

    public n_2(I1.G_2 dispatcher, Exception error, int id) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 8 && dispatcher.b != null) {
            dispatcher.b.onAudioSinkError(error);
        }
    }
}
