// Stand-in for CameraX's stream-sharing surface owner, used as a surface container class.
package stream;

public class PrimaryStream {
}
