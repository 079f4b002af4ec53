// Stand-in for a library marker type that only picks a constructor.
package tags;

public final class Tag {
}
