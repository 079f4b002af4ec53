// Stand-in for a Flutter plugin's event-sink holder (R8 copy): h is the sink while Dart listens.
package O6;

public final class c_2 {
    public x7.g_2 h;
}
