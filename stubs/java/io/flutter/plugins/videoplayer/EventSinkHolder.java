// Stand-in for a merged R8 class: here video_player's holder of the queuing event sink (kind, sink).
package io.flutter.plugins.videoplayer;

public final class EventSinkHolder {
    public final int kind;
    public final Object sink;

    public EventSinkHolder(int kind, Object sink) {
        this.kind = kind;
        this.sink = sink;
    }
}
