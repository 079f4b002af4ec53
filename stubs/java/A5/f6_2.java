// Stand-in for ML Kit's built logging options (R8 copy): made from its builder.
package A5;

public class f6_2 {
    public final e6_2 a;

    public f6_2(e6_2 builder) {
        this.a = builder;
    }
}
