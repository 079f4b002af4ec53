// Stand-in for video_player's QueuingEventSink (R8 copy): keeps events until a delegate sink is set, t() flushes; merged with the camera plugin's Preview host api (b its registrar; the plugin supplies the preview work).
package A0;

import java.util.ArrayDeque;

public class b_2 {
    public final int kind;
    public Object b;
    public final ArrayDeque<Object> queue = new ArrayDeque<>();

    public b_2(int kind) {
        this.kind = kind;
    }

    /** Hands the queued events to the delegate, if one is set. */
    public void t() {
        if (b == null) return;
        x7.g_2 sink = (x7.g_2) (b instanceof A5.e6_2 ? ((A5.e6_2) b).b : b);
        while (!queue.isEmpty()) {
            sink.success(queue.poll());
        }
    }

    public void pigeon_defaultConstructor(long identifier, Object resolutionSelector, Long targetRotation) {
        throw noCamera("pigeon_defaultConstructor");
    }

    public long setSurfaceProvider(Object preview, Object systemServicesManager) {
        throw noCamera("setSurfaceProvider");
    }

    public void releaseSurfaceProvider(Object preview) {
        throw noCamera("releaseSurfaceProvider");
    }

    public Object getResolutionInfo(Object preview) {
        throw noCamera("getResolutionInfo");
    }

    public void setTargetRotation(Object preview, long rotation) {
        throw noCamera("setTargetRotation");
    }

    public boolean surfaceProducerHandlesCropAndRotation(Object preview) {
        throw noCamera("surfaceProducerHandlesCropAndRotation");
    }

    private static UnsupportedOperationException noCamera(String method) {
        return new UnsupportedOperationException("Preview." + method + " needs the camera plugin's preview");
    }
}
