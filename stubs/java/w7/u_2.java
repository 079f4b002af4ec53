// Stand-in for the Flutter TextEditState (R8 copy): text, selection and composing range.
package w7;

public class u_2 {
    public final String a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;

    public u_2(String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
        this.a = text;
        this.b = selectionStart;
        this.c = selectionEnd;
        this.d = composingStart;
        this.e = composingEnd;
    }
}
