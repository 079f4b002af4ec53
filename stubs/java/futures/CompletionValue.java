// Stand-in for a futures library's completion value (hand-named): the default value.
package futures;

public final class CompletionValue {
    public static final CompletionValue DEFAULT = new CompletionValue();
}
