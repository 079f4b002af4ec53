// Stand-in for Flutter's EventChannel (R8 copy): a named stream channel.
package q2;

public class j_2 {
}
