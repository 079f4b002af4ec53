// Stand-in for a Flutter plugin's event-sink holder (R8 copy): sink is set while Dart listens.
package holders;

import io.flutter.plugin.common.EventChannel;

public final class StreamSinkHolder {
    public EventChannel.EventSink sink;
}
