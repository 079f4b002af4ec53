// Stand-in for an R8-outlined toString start: a builder holding five pieces.
package text;

public final class StringBuilders {
    private StringBuilders() {}

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
