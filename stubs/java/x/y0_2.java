// Stand-in for ML Kit's logging event builder (R8 copy): model type and options.
package x;

public class y0_2 {
    public A5.Q5_2 c;
    public A5.f6_2 e;
}
