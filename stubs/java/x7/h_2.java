// Stand-in for Flutter's EventChannel.StreamHandler (R8 copy): Dart starts (s) and cancels listening.
package x7;

public interface h_2 {
    void s(Object arguments, g_2 events);

    void onCancel();
}
