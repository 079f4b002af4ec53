// Stand-in for Flutter's EventChannel (R8 copy): a named stream channel.
package q2;

public class j_2 {
    public final x7.f_2 a;
    public final String b;
    public final Object c;

    public j_2() {
        this(null, null, null);
    }

    public j_2(x7.f_2 messenger, String name, Object codec) {
        this.a = messenger;
        this.b = name;
        this.c = codec;
    }

    /** Sets the stream handler: the messenger routes Dart's listen and cancel on this channel's name to it. */
    public void r(x7.h_2 handler) {
        a.setMessageHandler(b, handler);
    }
}
