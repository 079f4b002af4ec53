// Stand-in for ML Kit's internal SMS payload (R8 copy): message and phone number.
package A5;

public class P5_2 {
    public String a;
    public String b;
}
