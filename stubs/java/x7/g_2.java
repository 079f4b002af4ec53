// Stand-in for Flutter's EventChannel.EventSink (R8 copy): events sent to Dart.
package x7;

public interface g_2 {
    void success(Object event);
}
