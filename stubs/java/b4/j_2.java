// Stand-in for Glide's Options (R8 copy): handed to encoders.
package b4;

public class j_2 {
}
