// Stand-in for a merged R8 class: video_player's QueuingEventSink (keeps events until a target sink is set, maybeFlush() hands them on) and the camera plugin's Preview host api (the target is its registrar; the plugin supplies the preview work).
package io.flutter.plugins;

import java.util.ArrayDeque;
import io.flutter.plugin.common.EventChannel;
import merged.WrappedValue;

public class QueuingEventSinkAndPreviewApi {
    public final int kind;
    public Object target;
    public final ArrayDeque<Object> queue = new ArrayDeque<>();

    public QueuingEventSinkAndPreviewApi(int kind) {
        this.kind = kind;
    }

    /** Hands the queued events to the target, if one is set. */
    public void maybeFlush() {
        if (target == null) return;
        EventChannel.EventSink sink = (EventChannel.EventSink) (target instanceof WrappedValue ? ((WrappedValue) target).value : target);
        while (!queue.isEmpty()) {
            // Here all go to success; the real sink passes end-of-stream and error events to
            // endOfStream and error.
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
