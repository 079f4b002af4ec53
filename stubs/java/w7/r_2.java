// Stand-in for the Flutter text-input Configuration (R8 copy): its autofill data.
package w7;

public class r_2 {
    public final Autofill j;

    public r_2(Autofill autofill) {
        this.j = autofill;
    }

    public static class Autofill {
        public final String a;
        public final Object d;

        public Autofill(String uniqueIdentifier, u_2 editState) {
            this.a = uniqueIdentifier;
            this.d = editState;
        }
    }
}
