// Stand-in for media3's MediaCodecAudioRenderer (R8 copy): its audio event dispatcher.
package o1;

public class G_2 {
    public final I1.G_2 e1;

    public G_2(I1.G_2 eventDispatcher) {
        this.e1 = eventDispatcher;
    }
}
